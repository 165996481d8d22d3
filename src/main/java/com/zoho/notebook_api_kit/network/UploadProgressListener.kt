/*
 * Adapts Ktor's ProgressListener to the kit's success callback. Each call computes a percentage
 * from the byte count stored in the shared LongRef. It reports that percentage as an unfinished
 * SuccessResponse unless calculateProgress returns -1, then stores the new byte count.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import kotlin.jvm.internal.Ref
import io.ktor.client.content.ProgressListener

// Passes upload progress to the success callback whenever a new progress value is available.
internal class UploadProgressListener(
    private val previousProgressValue: Ref.LongRef,
    private val type: Any?,
    private val success: suspend (successResponse: SuccessResponse<Any?>) -> Unit
) : ProgressListener {
    override suspend fun onProgress(bytesSent: Long, totalBytes: Long?) {
        // An unknown total is treated as 0 bytes.
        val progressValue = calculateProgress(previousProgressValue.element, bytesSent, totalBytes?.toLong() ?: 0L)
        if (progressValue != -1) {
            success(
                SuccessResponse(
                    response = type,
                    isTransferCompleted = false,
                    progress = progressValue
                )
            )
        }
        // Updated even when nothing was reported, so the next call compares against the latest
        // bytes sent.
        previousProgressValue.element = bytesSent
    }

}
