/*
 * Turns Ktor transfer callbacks into progress values for a thumbnail download, wrapping the
 * channel in an incomplete SuccessResponse for the optional success callback. Progress comes from
 * the last recorded byte count, the running total and the content length.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import io.ktor.client.content.ProgressListener
import io.ktor.utils.io.ByteReadChannel
import kotlin.jvm.internal.Ref

class ThumbNailProgressListener(
        private val channel : ByteReadChannel,
        private val previousProgressValue  : Ref.LongRef,
) : ProgressListener {
        private val success: (suspend (SuccessResponse<*>) -> Unit)? = null
        override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
                // An unknown content length is passed as 0; a result of -1 sends nothing.
                val progress = calculateProgress(previousProgressValue.element, bytesSentTotal, contentLength ?: 0)
                if (progress != -1) (
                        success?.invoke(
                                SuccessResponse(
                                        response = channel,
                                        isTransferCompleted = false,
                                        progress = progress
                                )
                        ))
                // Updated even when nothing was sent, so the next call starts from this total.
                previousProgressValue.element = bytesSentTotal
        }

}
