package com.zoho.sign.sdk.bottomsheetdialogfragment

import android.widget.PopupWindow

/**
 * A task posted for later on [target], chosen by [kind]: kind 7 dismisses the popup hint shown for
 * a deleted signer group (posted 2 s after it shows).
 */
class SwitchTaskRunnable(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            7 -> (target as PopupWindow).dismiss()
        }
    }
}
