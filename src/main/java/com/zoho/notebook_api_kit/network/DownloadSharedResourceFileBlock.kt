/*
 * Streams a shared resource download from an HTTP response into a file reference, then checks the
 * result. The body is read as a byte channel and copied in chunks by downloadChunks on the IO
 * dispatcher. The total byte count is then passed to validateDownload, which reports a validation
 * failure through its fallback.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.readBody
import com.zoho.notebook_api_kit.extensions.validateDownload
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun HttpResponse.downloadSharedResourceFileBlock(
    fileReference: FileReference,
    tempFilePath: String,
    success: suspend (SuccessResponse<ByteReadChannel>) -> Unit
) {
    fileReference.use { outputStream ->
        val channel = readBody<ByteReadChannel>()
        val buffer = ByteArray(65536)
        // These mutable holders let downloadChunks update totals that stay readable here after it
        // returns.
        val totalDownloadedByteCount = Ref.LongRef()
        val previousProgressValue = Ref.LongRef()
        // Copies the body into the file off the caller's thread
        withContext(Dispatchers.IO) {
            downloadChunks(channel, buffer, outputStream, totalDownloadedByteCount, previousProgressValue, 10485760, this@downloadSharedResourceFileBlock, success)
        }
        validateDownload(totalDownloadedByteCount.element, tempFilePath, success) {
            DOWNLOAD_VALIDATION_FAILED(ExceptionMessages.FILE_DOWNLOAD_VALIDATION_FAILED)
        }
    }
}
