package com.zoho.sign.sdk.editor.fragment

import com.zoho.sign.sdk.exception.ZSSDKFailureException

/**
 * Start, success and failure of a physically signed document upload, and the sheet's print button.
 */
interface ZSSDKUploadPhysicallySignedDocListener {

    fun onUploadSuccess(documentSrc: String)

    fun onUploadStarted()

    fun onUploadFailure(exception: ZSSDKFailureException)

    fun onPrintClicked()
}
