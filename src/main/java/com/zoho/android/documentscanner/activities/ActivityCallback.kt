/*
 * Routes one callback value to a cleanup activity method chosen by kind: 0 ignores the value and
 * confirms exit, while 1 and other kinds cast it first.
 */
package com.zoho.android.documentscanner.activities

class ActivityCallback(val activity: CleanupActivity, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                activity.confirmExit()
            }
            1 -> return activity.updateColorPreview(value as Int)
            else -> return activity.setEyedropperConfirmVisible(value as Boolean)
        }
        return Unit
    }
}
