/*
 * Holds one shared dialog-result callback for the process, and each setCallback call replaces the
 * previous one.
 */
package com.zoho.sign.sdk.fragment

import com.zoho.sign.sdk.util.DialogListener

object CallbackManager {
    private var callback: ((DialogListener) -> Unit)? = null

    fun getCallback() = callback

    fun setCallback(newCallback: (DialogListener) -> Unit) {
        callback = newCallback
    }
}
