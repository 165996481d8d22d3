/*
 * Reports only whether uploading an owner-signed document succeeded or failed.
 */
package com.zoho.sign.sdk.editor.fragment

internal interface ZSSDKUploadOwnerSignedDocumentResponseListener {
    fun onUploadSucceeded()
    fun onUploadFailed()
}
