package com.zoho.sign.sdk.editor.fragment

/** Told when a web view page hands the signer back to the app. */
interface SignSDKWebViewToAppRedirectListener {
    fun redirectedToApp(isRedirected: Boolean = false)
}
