package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import io.ktor.client.content.ProgressListener
import io.ktor.utils.io.ByteReadChannel
import kotlin.jvm.internal.Ref

/**
 * A custom [ProgressListener] for tracking the progress of OCR (Optical Character Recognition) file downloads.
 *
 * This listener monitors the download progress and invokes a callback function as the download progresses. It calculates
 * the download progress percentage and invokes [success] with the current progress.
 *
 * @param channel The [ByteReadChannel] containing the download content.
 * @param previousProgressValue A reference holding the last recorded progress value to prevent unnecessary updates.
 * @param success A callback function to handle download progress updates. It is triggered with a [SuccessResponse] object containing the
 *                [ByteReadChannel] and the calculated download progress percentage.
 */
internal class OcrDownloadProgressListener(
    private val channel: ByteReadChannel,
    private val previousProgressValue: Ref.LongRef,
    private val success: suspend (SuccessResponse<ByteReadChannel>) -> Unit
) : ProgressListener {
    override suspend fun onProgress(current: Long, total: Long?) {
        // An unknown length (null) is passed on as 0 rather than skipping the update.
        val totalSize = total ?: 0L
        val progress =
            calculateProgress(previousProgressValue.element, current, totalSize)
        // -1 means the progress has not changed enough to report
        if (progress != -1) {
            // Updates sent from here are always marked incomplete. Completion must be signalled
            // elsewhere.
            success.invoke(
                SuccessResponse(
                    response = channel,
                    isTransferCompleted = false,
                    progress = progress
                )
            )
        }
        // This is stored on every call, even when nothing was reported, so the next check compares
        // against the latest byte count. For example, previous 100 and current 150 leave 150.
        previousProgressValue.element = current
    }
}
