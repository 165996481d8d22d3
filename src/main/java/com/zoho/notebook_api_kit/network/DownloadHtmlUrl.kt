/*
 * Downloads an HTML response body into a file reference inside reference.use, reporting progress
 * during the copy. When the copy finishes, it validates the download against the total byte count.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.readBody
import com.zoho.notebook_api_kit.extensions.validateDownload
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ResourceNetworkImpl.downloadHtmlUrl(response: HttpResponse, reference: FileReference, filePath: String, success: suspend (SuccessResponse<Any?>) -> Unit) {
    reference.use {
        val channel = response.readBody()

        // A 64 KiB read buffer combined with a 10,485,760-byte progress interval gives roughly 160
        // full reads per progress report.
        val buffer = ByteArray(64 * 1024)
        val totalRead = Ref.LongRef()
        val lastProgressUpdate = Ref.LongRef()
        val progressInterval = 10 * 1024 * 1024

        // The copy runs on the IO dispatcher because each chunk is written to the file reference.
        withContext(Dispatchers.IO) {
            copyWithProgress(
                channel,
                buffer,
                reference,
                totalRead,
                lastProgressUpdate,
                progressInterval,
                response,
                success
            )
        }

        // This runs only after the channel is drained, so totalRead holds the final byte count;
        // the failure callback throws instead of returning.
        response.validateDownload(
            totalRead.element,
            filePath,
            success,
            ::downloadHtmlValidationFailure
        )
    }
}
