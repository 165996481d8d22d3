/*
 * Copies an HTTP response body into the given file reference one chunk at a time and reports
 * intermediate progress through the success callback. The read loop runs on the IO dispatcher, and
 * validateDownload gets the final byte count once the loop ends. The file reference is closed by
 * use whether the copy finishes or throws.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import com.zoho.notebook_api_kit.extensions.readBody
import com.zoho.notebook_api_kit.extensions.validateDownload
import io.ktor.client.statement.HttpResponse
import io.ktor.http.contentLength
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HttpResponse.downloadResource(
    fileReference: FileReference,
    tempFilePath: String,
    success: suspend (SuccessResponse<ByteReadChannel>) -> Unit
) {
    fileReference.use { file ->
        val channel = readBody()
        // One buffer is reused for every read, so only the first bytesRead bytes of it hold new
        // data for that read.
        val buffer = ByteArray(65536)
        var totalBytesRead = 0L
        var previousProgressValue = 0L
        val progressStep = 10485760
        withContext(Dispatchers.IO) {
            // When the response has no Content-Length header, 0 is passed to calculateProgress as
            // the total length.
            val contentLength = contentLength() ?: 0L
            while (!channel.isClosedForRead) {
                val bytesRead = channel.readAvailable(buffer, 0, buffer.size)
                // readAvailable returns -1 when the channel closes between the loop check and the
                // read.
                if (bytesRead == -1) break
                file.write(buffer, 0, bytesRead)
                totalBytesRead += bytesRead
                // Progress is reported once at least progressStep more bytes have been read
                if (totalBytesRead - previousProgressValue >= progressStep) {
                    val progress = calculateProgress(previousProgressValue, totalBytesRead, contentLength)
                    if (progress != -1) {
                        success(
                            SuccessResponse(
                                response = channel,
                                isCompleted = false,
                                progress = progress
                            )
                        )
                    }
                    // This advances even when calculateProgress returns -1 and no callback is
                    // made, so the next report waits for another full step.
                    previousProgressValue = totalBytesRead
                }
            }
        }
        // This runs after the IO block has finished, with the total number of bytes written, the
        // same success callback and an empty trailing lambda.
        validateDownload(totalBytesRead, tempFilePath, success) { }
    }
}
