package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import io.ktor.utils.io.ByteReadChannel
import kotlin.jvm.internal.Ref

/**
 * A progress listener for a download.
 *
 * This class implements the [oc.c_2] interface. On each update it computes a
 * progress value from the previously reported byte count, the current byte
 * count and the total size, and hands it together with the channel to the
 * success function.
 *
 * @param channel The channel carried in each progress response.
 * @param previousProgressValue A reference to the previous progress value.
 */
class DownloadProgressListener (
    private val channel: ByteReadChannel,
    private val previousProgressValue: Ref.LongRef
) : oc.c_2 {

    private val success: (suspend (SuccessResponse<ByteReadChannel>) -> Unit)? = null

    /**
     * Called when a progress update occurs.
     *
     * This function is invoked when a progress update occurs during a download.
     * It calculates the current progress and passes it to the success function.
     * If the progress is not valid, it is not passed to the success function.
     *
     * @param currentRead The current number of bytes read.
     * @param totalBytes The total number of bytes to be read or null if unknown.
     */
    override suspend fun a(currentRead: Long, totalBytes: Long?) {
        // An unknown total is passed to calculateProgress as 0.
        val progress = calculateProgress(
            previousProgressValue.element,
            currentRead,
            totalBytes ?: 0L
        )
        // A result of -1 means there is nothing to report, so no response is built.
        if (progress != -1) {
            val filePath = SuccessResponse<ByteReadChannel>(
                data = channel,
                progress = progress
            )
            success?.invoke(filePath)
        }
        // The previous value moves to the current count on every call, including skipped ones. The
        // next calculation therefore starts from the latest count, not from the last reported one.
        previousProgressValue.element = currentRead
    }
}
