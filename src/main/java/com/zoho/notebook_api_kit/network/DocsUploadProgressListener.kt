package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import kotlin.jvm.internal.Ref

class DocsUploadProgressListener(
    private val previousProgressValue: Ref.LongRef,
    private val success: suspend (SuccessResponse<Any?>) -> Unit,
    private val type:Any
) :
    oc.c_2 {
    override suspend fun a(bytesWritten: Long, contentLength: Long?) {
        // A null content length is passed on as 0.
        val progress =
            previousProgressValue.element.calculateProgress(bytesWritten, contentLength ?: 0L)
        if (progress != -1) {
            success(SuccessResponse(type, serverStatus = false, uploadProgress = progress))
        }
        // Saved even when -1 skips the callback, so the next call starts from the latest byte
        // count.
        previousProgressValue.element = bytesWritten
    }

}
