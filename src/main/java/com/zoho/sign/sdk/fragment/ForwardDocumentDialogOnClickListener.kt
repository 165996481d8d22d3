/*
 * Callbacks for a forward-document dialog, carrying a request code that defaults to -1.
 */
package com.zoho.sign.sdk.fragment

interface ForwardDocumentDialogOnClickListener {
    fun onForwardClicked(
        name: String,
        email: String,
        reason: String,
        requestCode: Int = -1
    )

    fun onCancelForwardClicked(requestCode: Int = -1)
}
