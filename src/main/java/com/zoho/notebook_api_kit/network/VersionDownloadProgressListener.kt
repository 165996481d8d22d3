/*
 * Turns Ktor transfer-progress events into a progress value with calculateProgress. A LongRef
 * shared with the caller stores the byte count from the previous event.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import io.ktor.client.content.ProgressListener
import io.ktor.utils.io.ByteReadChannel
import kotlin.jvm.internal.Ref

class VersionDownloadProgressListener(
    private val channel: ByteReadChannel,
    private val previousProgressValue: Ref.LongRef
) :
    ProgressListener {
    private val successCallback: (suspend (SuccessResponse<ByteReadChannel>) -> Unit)? = null

    override suspend fun onProgress(bytesSentTillNow: Long, overallLength: Long?) {
        val progress = calculateProgress(
            previousProgressValue.element,
            bytesSentTillNow,
            overallLength ?: 0,
        )
        if (progress != -1) {
            successCallback?.invoke(
                SuccessResponse(
                    response = channel,
                    isTransferCompleted = false,
                    progress = progress
                )
            )
        }
        // This is updated on every event, even when progress is -1. Each calculation therefore
        // compares against the event just before it. An unknown overallLength is passed to
        // calculateProgress as 0.
        previousProgressValue.element = bytesSentTillNow
    }

}
