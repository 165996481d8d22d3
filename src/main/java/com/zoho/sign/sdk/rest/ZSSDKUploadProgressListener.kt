/*
 * Callback for upload progress in bytes, per file id.
 */
package com.zoho.sign.sdk.rest

interface ZSSDKUploadProgressListener {
    fun onUploadProgress(bytesWritten: Long, totalBytes: Long, fileId: String)
}
