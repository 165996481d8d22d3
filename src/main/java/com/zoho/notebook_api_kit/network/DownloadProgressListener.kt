/*
 * Reports download progress to a suspend callback, wrapping the same channel in an incomplete
 * SuccessResponse whenever calculateProgress yields a reportable value.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import io.ktor.client.content.ProgressListener
import io.ktor.utils.io.ByteReadChannel
import kotlin.jvm.internal.Ref

class DownloadProgressListener constructor(private val type: ByteReadChannel,private val success:suspend (SuccessResponse<ByteReadChannel>) -> Unit,private var previousProgressValue: Ref.LongRef): ProgressListener {
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        // A missing content length is passed as 0, and the last recorded byte total is compared
        // with the new one.
        val progress = calculateProgress (previousProgressValue.element, bytesSentTotal, contentLength?:0)
        // -1 means the progress has not changed enough to be reported
        if(progress != -1){
            val response = SuccessResponse(
                response = type,
                isTransferCompleted = false,
                progress = progress,
            )
            success.invoke(response)
        }

            // Stored on every callback, whether reported or not, in the shared Ref so the caller
            // sees it too.
            previousProgressValue.element = bytesSentTotal

    }
}
