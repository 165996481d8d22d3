package com.zoho.sign.sdk.editor.fragment

import com.zoho.sign.sdk.exception.ZSSDKFailureException

/**
 * Start, success and failure of a physically signed document upload.
 */
interface ZSSDKUploadPhysicallySignedDocListener {

    fun onUploadSuccess(documentSrc: String)

    fun onUploadStarted()

    fun onUploadFailure(exception: ZSSDKFailureException)
}
