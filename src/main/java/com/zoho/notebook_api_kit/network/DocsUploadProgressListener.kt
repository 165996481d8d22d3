/*
 * Turns Ktor upload progress callbacks into progress updates that are not marked as completed for
 * the given type. The caller's LongRef keeps the last byte count between calls, and a null content
 * length is passed on as 0.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import io.ktor.client.content.ProgressListener
import kotlin.jvm.internal.Ref

class DocsUploadProgressListener(
    private val previousProgressValue: Ref.LongRef,
    private val success: suspend (SuccessResponse<Any?>) -> Unit,
    private val type:Any
) :
    ProgressListener {
    override suspend fun onProgress(bytesWritten: Long, contentLength: Long?) {
        val progress =
            calculateProgress(previousProgressValue.element, bytesWritten, contentLength ?: 0L)
        // A result of -1 sends no update for this call.
        if (progress != -1) {
            success(SuccessResponse(type, isTransferCompleted = false, progress = progress))
        }
        // Saved after every call, even a skipped one, so the next call measures from this byte
        // count.
        previousProgressValue.element = bytesWritten
    }

}
