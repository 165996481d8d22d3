package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.DomainType
import com.zoho.notebook_api_kit.extensions.FailureResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.readBody
import com.zoho.notebook_api_kit.extensions.toSuccessStreamResponse
import com.zoho.notebook_api_kit.extensions.validateDownload
import com.zoho.notebook_api_kit.util.CommonUtil
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class ResourceNetworkImpl: BaseApiHelper() {

    suspend fun downloadSharedResourceFile(
        fileReference: FileReference,
        resourceId: String,
        success: suspend (SuccessResponse<ByteReadChannel>) -> Unit,
        failure: suspend (FailureResponse) -> Unit
    ) {
        val client = getHttpClient(DomainType.BASE, "api/v1/")
        // This check sits before the try, so a null client throws to the caller instead of
        // reaching failure.
        requireNotNull(client) { "Base URL cannot be null" }
        val tempFilePath =
            CommonUtil.createTempFileName()
        try {
            client.prepareGet(
                "${Endpoints.RESOURCE_PATH}${resourceId}"
            ).execute { response ->
                response.saveSharedResource(
                    fileReference = fileReference,
                    tempFilePath = tempFilePath,
                    success = success
                )
            }
        } catch (e: Exception) {
            NetworkUtil.handleException(e, failure)
        }
    }

    private suspend fun HttpResponse.saveSharedResource(
        fileReference: FileReference,
        tempFilePath: String,
        success: suspend (SuccessResponse<ByteReadChannel>) -> Unit
    ) {
        // The reference is closed after the loop and validation, even when either throws.
        fileReference.use {
            val channel = readBody()

            val buffer = ByteArray(64 * 1024)
            var totalRead = 0L
            var lastProgressUpdate = 0L
            // Progress is reported at most once per 10 MB read
            val progressUpdateIntervalBytes = 10 * 1024 * 1024

            withContext(Dispatchers.IO) {
                // Loop until the channel is closed for reading; a read may return zero or a
                // negative count, and only positive counts are passed on and added to the total.
                while (!channel.isClosedForRead) {
                    val bytesRead = channel.readAvailable(buffer, 0, buffer.size)
                    if (bytesRead > 0) {
                        fileReference.download(buffer, bytesRead)
                        totalRead += bytesRead
                        // A progress report is sent once at least 10 MB have arrived since the
                        // last one. With full 64 KB reads, the first report comes after 160 chunks
                        // (10,485,760 bytes).
                        if ((totalRead - lastProgressUpdate) >= progressUpdateIntervalBytes) {
                            toSuccessStreamResponse(totalRead, success)
                            lastProgressUpdate = totalRead
                        }
                    }
                }
            }

            // A validation failure throws here, and the catch in downloadSharedResourceFile routes
            // it to failure.
            validateDownload(totalRead, tempFilePath, success) { tempPath ->
                throw Exception("Shared resource file download validation failed: $tempPath")
            }
        }
    }
}
