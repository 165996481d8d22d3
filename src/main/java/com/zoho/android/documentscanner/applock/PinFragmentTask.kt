/*
 * Runnable whose kind picks an action: 0 shows the PIN keyboard, 1 the password keyboard, any
 * other value asks appLockInterface about pin1.
 */
package com.zoho.android.documentscanner.applock

class PinFragmentTask(
    private val fragment: PinFragment,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> fragment.showPinKeyboard()
            1 -> fragment.showPasswordKeyboard()
            else -> fragment.appLockInterface!!.onShowKeyBoard(fragment.pin1!!)
        }
    }
}
