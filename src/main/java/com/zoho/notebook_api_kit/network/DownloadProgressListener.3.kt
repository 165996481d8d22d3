package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import io.ktor.client.content.ProgressListener
import io.ktor.utils.io.ByteReadChannel
import kotlin.jvm.internal.Ref

class DownloadProgressListener(
    private val channel: ByteReadChannel,
    private val previousProgressValue: Ref.LongRef) : ProgressListener {
    private val success: SuccessStreamResponseLambda? = null
    override suspend fun onProgress(
        downloadBytes: Long,
        totalDownloadBytes: Long?
    ) {
        // An unknown total is passed as 0L. The previous count lets calculateProgress compare
        // against the last callback.
        val progress =
            calculateProgress(previousProgressValue.element, downloadBytes, totalDownloadBytes ?: 0L)
        // A result of -1 means nothing is reported for this callback.
        if (progress != -1) {
            success?.invoke(SuccessResponse(channel, progress = progress))
        }
        // This is stored even when nothing was reported.
        previousProgressValue.element = downloadBytes
    }
}
