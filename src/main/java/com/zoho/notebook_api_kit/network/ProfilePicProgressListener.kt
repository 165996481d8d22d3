/*
 * Turns byte counts from a ktor transfer into progress updates, keeping the previous count in a
 * caller-owned Ref.LongRef between calls. Each onProgress call compares that count with the new
 * one and reports only meaningful changes.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import io.ktor.client.content.ProgressListener
import io.ktor.utils.io.ByteReadChannel
import kotlin.jvm.internal.Ref

/**
 * Reports profile picture download progress and remembers the last received byte count.
 */
class ProfilePicProgressListener(private val channel: ByteReadChannel, private val previousProgressValue: Ref.LongRef) : ProgressListener {
    private val success: (suspend (SuccessResponse<Any?>) -> Unit)? = null

    override suspend fun onProgress(bytesReceived: Long, contentLength: Long?) {
        // An unknown content length is passed as 0L.
        val newProgress = calculateProgress(previousProgressValue.element, bytesReceived, contentLength ?: 0L)
        // A result of -1 means there is nothing to report.
        if (newProgress != -1) {
            success?.invoke(SuccessResponse<Any?>(response = channel, isTransferCompleted = false, progress = newProgress))
        }
        // Stored even when nothing was reported, so the next call compares against the latest
        // count.
        previousProgressValue.element = bytesReceived
    }
}
