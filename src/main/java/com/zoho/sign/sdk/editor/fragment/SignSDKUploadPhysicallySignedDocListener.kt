package com.zoho.sign.sdk.editor.fragment

import com.zoho.sign.sdk.exception.ZSSDKFailureException

/**
 * Callbacks for the physically signed document flow: one for the download click and one each for
 * upload success and failure.
 */
interface SignSDKUploadPhysicallySignedDocListener {

    /**
     * It will be called when the download of the physically signed document is clicked.
     */
    fun onPhysicallySignedDownloadClicked()

    /**
     * It will be called when the Upload Physically Signed Document succeeds.
     *
     * @param message It will return the message of the successful upload.
     */
    fun onUploadSignedDocumentSuccess(message: String)

    /**
     * It will be called when the Upload Physically Signed Document is failed to upload.
     *
     * @param signSDKException It will return the exception with the message and error code.
     */
    fun onUploadSignedDocumentFailure(signSDKException: ZSSDKFailureException)
}
