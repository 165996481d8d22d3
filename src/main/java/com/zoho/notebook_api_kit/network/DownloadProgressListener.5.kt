package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import io.ktor.client.content.ProgressListener
import io.ktor.utils.io.ByteReadChannel
import kotlin.jvm.internal.Ref

class DownloadProgressListener(
    private val type: ByteReadChannel,
    private val previousProgressValue: Ref.LongRef
) : ProgressListener {
    private val success: (suspend (SuccessResponse<ByteReadChannel>) -> Unit)? = null
    override suspend fun onProgress(progressBytes: Long, totalBytes: Long?) {
        // An unknown total (null) is passed as 0.
        val progress = previousProgressValue.element.calculateProgress(progressBytes, totalBytes ?: 0L)
        // -1 means no progress value to report.
        if (progress != -1) {
            success!!(SuccessResponse(type = type, progress = progress))
        }
        // Updated even when nothing was reported, so the next call compares against the latest
        // byte count.
        previousProgressValue.element = progressBytes
    }
}
