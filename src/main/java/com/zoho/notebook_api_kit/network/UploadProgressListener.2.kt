package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import kotlin.jvm.internal.Ref

/**
 * Same logic as DocsUploadProgressListener, but type must be a String.
 */
class UploadProgressListener(private val previousProgressValue: Ref.LongRef,private val success: suspend (SuccessResponse<Any?>) -> Unit,private val type:String) :
    oc.c_2 {

    override suspend fun a(bytesWritten: Long, contentLength: Long?) {
        val progress =
            previousProgressValue.element.calculateProgress(bytesWritten, contentLength ?: 0L)
        if (progress != -1) {
            success(SuccessResponse(type, serverStatus = false, uploadProgress = progress))
        }
        // Updated on every call, including those where -1 suppresses the callback.
        previousProgressValue.element = bytesWritten
    }
}
