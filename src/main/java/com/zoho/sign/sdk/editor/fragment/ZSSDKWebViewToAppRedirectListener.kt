/*
 * A single callback that passes a boolean redirect flag from a web view to the app.
 */
package com.zoho.sign.sdk.editor.fragment

interface ZSSDKWebViewToAppRedirectListener {
    fun onRedirectRequested(redirect: Boolean)
}
