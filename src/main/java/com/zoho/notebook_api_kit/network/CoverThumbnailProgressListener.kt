/*
 * Turns Ktor transfer-progress callbacks into SuccessResponse updates that wrap the given channel,
 * keeping the last byte count in a caller-supplied LongRef between calls.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import io.ktor.client.content.ProgressListener
import io.ktor.utils.io.ByteReadChannel
import kotlin.jvm.internal.Ref

class CoverThumbnailProgressListener(
    private val channel: ByteReadChannel,
    private val previousProgressValue: Ref.LongRef
) : ProgressListener {

    val success: (suspend (SuccessResponse<ByteReadChannel>) -> Unit)? = null

    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        // An unknown content length is passed as 0, and a result of -1 means no update is
        // reported.
        val progress = calculateProgress(previousProgressValue.element, bytesSentTotal, contentLength ?: 0)
        if (progress != -1) {
            val response: SuccessResponse<ByteReadChannel> = SuccessResponse(
                response = channel,
                progress = progress,
                isTransferCompleted = false,
            )
            success?.invoke(response)
        }
        // Stored even when nothing was reported, so the next call measures from this byte total.
        previousProgressValue.element = bytesSentTotal
    }
}
