/*
 * Streams an HTTP response body into a FileReference chunk by chunk and then checks the result. On
 * the IO dispatcher it reads until the channel closes, writes each filled slice, keeps a running
 * byte count and emits a progress response each time 10 MB more has arrived. validateDownload then
 * receives the final count and tempFilePath, with downloadValidationFailure as its failure
 * handler.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.readBody
import com.zoho.notebook_api_kit.extensions.toSuccessStreamResponse
import com.zoho.notebook_api_kit.extensions.validateDownload
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun downloadResourceFromUDServer(
    response: HttpResponse,
    fileReference: FileReference,
    tempFilePath: String,
    success: suspend (SuccessResponse<ByteReadChannel>) -> Unit
) {

    fileReference.use { ref ->

        // Get the byte read channel
        val channel = response.readBody()

        // Download in 64KB chunks
        val buffer = ByteArray(65536)

        var totalRead = 0L
        var lastProgressUpdate = 0L
        val progressIntervalBytes = 10 * 1024 * 1024 // Report progress every 10MB
        //Run in IO dispatcher
        withContext(Dispatchers.IO) {

            while (!channel.isClosedForRead) {
                // readAvailable is a suspend function
                val bytesRead = channel.readAvailable(buffer, 0, buffer.size)

                if (bytesRead > 0) {
                    // Only bytesRead bytes are passed because the buffer is reused and may hold
                    // stale data past that point.
                    ref.download(buffer, bytesRead)

                    totalRead += bytesRead

                    // Emit progress updates periodically
                    if (totalRead - lastProgressUpdate >= progressIntervalBytes) {
                        // With full 64 KB reads the first report comes after 160 reads, at
                        // 10,485,760 bytes; shorter reads can push it slightly past that, and the
                        // next interval counts from the actual total.
                        response.toSuccessStreamResponse(totalRead, success)
                        lastProgressUpdate = totalRead
                    }
                }
            }

        }
        // Validate the download
        validateDownload(response, totalRead, tempFilePath, success, ::downloadValidationFailure)

    }
}
