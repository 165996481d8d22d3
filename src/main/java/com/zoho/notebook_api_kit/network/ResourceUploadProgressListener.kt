/*
 * Turns upload progress callbacks into non-final success responses, keeping the last byte count in
 * a caller-supplied holder between calls.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import io.ktor.client.content.ProgressListener
import kotlin.jvm.internal.Ref

class ResourceUploadProgressListener(
    private val previousProgressValue: Ref.LongRef,
    private val success: (suspend (SuccessResponse<Any>) -> Unit),
    private val type: Any
) : ProgressListener {
    override suspend fun onProgress(bytesSent: Long, fileLength: Long?) {
        // An unknown total length is passed as 0, and a result of -1 means nothing is reported.
        val progress = calculateProgress(previousProgressValue.element, bytesSent, fileLength ?: 0)
        if (progress != -1)
            success(SuccessResponse(type, isTransferCompleted = false, progress = progress))
        // Stored even when nothing was reported, so the next call measures against the latest
        // count.
        previousProgressValue.element = bytesSent
    }

}
