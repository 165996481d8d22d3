/*
 * Adapts Ktor download progress callbacks into in-progress SuccessResponse values that wrap the
 * channel being read; the caller-owned LongRef carries the previous callback's byte count between
 * calls.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import io.ktor.client.content.ProgressListener
import io.ktor.utils.io.ByteReadChannel
import kotlin.jvm.internal.Ref

internal class DownloadFontProgressListener(
    private val channel: ByteReadChannel,
    private val previousProgressValue: Ref.LongRef
): ProgressListener {
    private val success: (suspend (SuccessResponse<*>) -> Unit)? = null
    override suspend fun onProgress(progressBytes: Long, totalBytes: Long?) {
        val progressPercent = calculateProgress(previousProgressValue.element, progressBytes, totalBytes?:0L)
        // When calculateProgress returns -1, no response is built, but the byte count below is
        // still stored for the next call.
        if(progressPercent != -1)
        {
            val successResponse = SuccessResponse(response = channel, isTransferCompleted = false, progress = progressPercent)
            success?.invoke(successResponse)
        }
        previousProgressValue.element = progressBytes
    }

}
