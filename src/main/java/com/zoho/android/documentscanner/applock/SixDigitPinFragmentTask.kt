/*
 * Runnable whose kind picks an action: 0 shows the fragment's keyboard, and any other value asks
 * appLockInterface about the bound pin1.
 */
package com.zoho.android.documentscanner.applock

internal class SixDigitPinFragmentTask(
    private val fragment: SixDigitPinFragment,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> fragment.showKeyboard()
            else -> fragment.appLockInterface!!.onShowKeyBoard(fragment.mBinding.pin1!!)
        }
    }
}
