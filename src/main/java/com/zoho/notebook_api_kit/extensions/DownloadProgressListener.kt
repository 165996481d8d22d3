/*
 * A Ktor progress listener for downloads that turns byte counts into whole-percent SuccessResponse
 * updates, carrying the given type as the response. The shared LongRef holds the last byte count,
 * so each event is compared with the one before it.
 */
package com.zoho.notebook_api_kit.extensions

import io.ktor.client.content.ProgressListener

import kotlin.jvm.internal.Ref

class DownloadProgressListener(
    private val previousProgressValue: Ref.LongRef,
    private val success: suspend ((SuccessResponse<Any?>) -> Unit),
    private val type: Any?
) : ProgressListener {
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        val total = contentLength ?: 0L
        val calculatedProgress = if (total <= 0L) -1 else calculateProgress(
            previousProgressValue.element, bytesSentTotal, total
        )
        if (calculatedProgress != -1) {
            success(
                SuccessResponse(
                    response = type,
                    isTransferCompleted = false,
                    progress = calculatedProgress
                )
            )
        }
        // This is updated even when nothing is reported, so the next comparison starts from this
        // count.
        previousProgressValue.element = bytesSentTotal
    }
}
