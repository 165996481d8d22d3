/*
 * Function value that hands a chosen reason string to the visible-signature fragment's
 * setPredefinedReason.
 */
package com.zoho.sign.sdk.editor.fragment

internal class PredefinedReasonSelectionHandler(private val fragment: ZSSDKVisibleSignatureFragment) : (String) -> Unit {
    override fun invoke(reason: String) {
        fragment.setPredefinedReason(reason)
    }
}
