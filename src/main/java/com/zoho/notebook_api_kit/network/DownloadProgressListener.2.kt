package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import io.ktor.client.content.ProgressListener
import io.ktor.utils.io.ByteReadChannel
import kotlin.jvm.internal.Ref

/**
 * Passes download progress to [success] whenever [calculateProgress] reports a new value.
 */
class DownloadProgressListener(
    private val channel: ByteReadChannel,
    private val previousProgressValue: Ref.LongRef
):ProgressListener {
    private val success: (suspend (SuccessResponse<ByteReadChannel>) -> Unit)? = null
    override suspend fun onProgress(progress: Long, total: Long?) {
        // A missing total is passed as 0. A result of -1 from calculateProgress means there is no
        // new value to report.
        val progressValue = calculateProgress(previousProgressValue.element,progress,total?:0L)
        if (progressValue != -1) {
            success!!.invoke(SuccessResponse(channel, isCompleted = false, progress = progressValue))
        }
        // Stored on every call, even when nothing was reported, so the next call compares against
        // this byte count.
        previousProgressValue.element = progress

    }
}
