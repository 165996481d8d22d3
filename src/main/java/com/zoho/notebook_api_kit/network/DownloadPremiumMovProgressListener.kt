/*
 * Turns Ktor download progress callbacks into not-yet-completed SuccessResponse updates that all
 * carry the same channel, reporting each value computed from the last recorded byte count and the
 * new total.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import io.ktor.client.content.ProgressListener
import io.ktor.utils.io.ByteReadChannel
import kotlin.jvm.internal.Ref

class DownloadPremiumMovProgressListener(
    private val channel: ByteReadChannel,
    private val previousProgressValue: Ref.LongRef,
    private val success: suspend (SuccessResponse<ByteReadChannel>) -> Unit
) : ProgressListener {
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        // A missing content length is passed as 0.
        val progress = calculateProgress(previousProgressValue.element, bytesSentTotal,
            contentLength ?: 0L
        )
        // Report only when a new progress value was computed
        if (progress != -1) {
            success(
                SuccessResponse(
                    channel,
                    isTransferCompleted = false,
                    progress = progress
                )
            )
        }
        // Stored even when nothing was reported, so the next call measures from this total through
        // the shared LongRef.
        previousProgressValue.element = bytesSentTotal
    }
}
