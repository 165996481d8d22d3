package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import io.ktor.client.content.ProgressListener
import io.ktor.utils.io.ByteReadChannel
import kotlin.jvm.internal.Ref

/**
 * ShareCoverDownloadProgressListener is a ProgressListener that handles the download progress of the share cover.
 * It calculates the progress of the download and sends the progress to the success callback.
 * It also sends the channel to the success callback.
 */
internal class ShareCoverDownloadProgressListener(
    private val channel: ByteReadChannel,
    private val previousProgressValue: Ref.LongRef,
) : ProgressListener {
    private val success: (suspend (SuccessResponse<ByteReadChannel>) -> Unit)? = null

    override suspend fun onProgress(
        current: Long,
        total: Long?,
    ) {
        // An unknown total length is passed as 0.
        val progressLong =
            calculateProgress(
                previousProgressValue.element,
                current,
                total ?: 0,
            )
        // A result of -1 sends no progress update.
        if (progressLong != -1) {
            success?.invoke(
                SuccessResponse(
                    response = channel,
                    isTransferCompleted = false,
                    progress = progressLong,
                ),
            )
        }
        // This is updated after every call, even when nothing was sent, so the next calculation
        // compares against the latest byte count.
        previousProgressValue.element = current
    }
}
