/*
 * Streams a download response body into the given file reference, then checks the result. invoke
 * reads the response body as a byte channel and copies it on the IO dispatcher through one reused
 * buffer while counting bytes. Each time the count grows by the progress interval, it sends a
 * progress update to the success callback. The final count and the temp file path then go to
 * validateDownload.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.readBody
import com.zoho.notebook_api_kit.extensions.toSuccessStreamResponse
import com.zoho.notebook_api_kit.extensions.validateDownload
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DownloadFileFromDocsLambda(
    private val fileReference: FileReference,
    private val tempFilePath: String,
    private val success: suspend (SuccessResponse<ByteReadChannel>) -> Unit
) : suspend http.DownloadResponse.() -> Unit {
    override suspend operator fun invoke(response: http.DownloadResponse) {
        fileReference.use { file ->
            with(response) {
                val channel: ByteReadChannel = readBody()
                // 64 KiB read buffer
                val buffer = ByteArray(65536)
                var totalRead: Long = 0
                var lastProgressUpdate: Long = 0
                // progress is reported once per 10 MiB written
                val progressIntervalBytes = 10485760
                withContext(Dispatchers.IO) {
                    while (!channel.isClosedForRead) {
                        // readAvailable can return 0, or -1 once the channel is closed, so only
                        // positive counts are written and added to the total.
                        val bytesRead = channel.readAvailable(buffer)
                        if (bytesRead > 0) {
                            file.download(buffer, bytesRead)
                            totalRead += bytesRead
                            // The gap is measured from the last report, not from multiples of the
                            // interval. With uneven chunks, a first report at 10490000 means the
                            // next comes no earlier than 20975760.
                            if (totalRead - lastProgressUpdate >= progressIntervalBytes) {
                                toSuccessStreamResponse(response, totalRead, success)
                                lastProgressUpdate = totalRead
                            }
                        }
                    }
                }
                // This runs only after the loop ends, so it sees the full byte count. It gets the
                // same success callback and an empty trailing lambda.
                validateDownload(response, totalRead, tempFilePath, success) {}
            }
        }
    }
}
