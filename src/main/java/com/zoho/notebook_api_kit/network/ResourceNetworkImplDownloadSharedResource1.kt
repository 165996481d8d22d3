/*
 * Downloads a shared resource through a prepared Ktor statement into a FileReference. It builds
 * the base URL and prepares the request with a fresh temp file name. Inside execute it streams the
 * body through downloadSharedResourceChunks on the IO dispatcher, then validates the byte total.
 * Exceptions thrown inside the try block go to failure through NetworkUtil.handleException.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import com.zoho.notebook_api_kit.extensions.DomainType
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.readBody
import com.zoho.notebook_api_kit.extensions.validateDownload
import com.zoho.notebook_api_kit.util.CommonUtil
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.statement.HttpStatement
import io.ktor.utils.io.ByteReadChannel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ResourceNetworkImpl.downloadSharedResource(
    fileReference: FileReference,
    tempFilePath: String,
    success: suspend (SuccessResponse<ByteReadChannel>) -> Unit,
    failure: suspend (ErrorResponse) -> Unit
) {
    // A missing base URL throws before the try block, so it reaches the caller instead of failure.
    val baseUrl = getUrl(DomainType.BASE, "api/v1/")
        ?: throw IllegalArgumentException("Base URL cannot be null")

    val fileName = CommonUtil.createTempFileName()

    try {
        val statement: HttpStatement = prepareDownload(baseUrl, fileName)
        // The response is used only inside this block, so reading and validation both happen here.
        statement.execute { response ->

            fileReference.use { ref ->
                // Get the byte read channel
                val channel = response.readBody()

                // Download in 64KB chunks
                val buffer = ByteArray(65536)

                // Mutable refs let the helper update these counters, and totalRead is read back
                // afterwards for validation.
                val totalRead = Ref.LongRef()
                val lastProgressUpdate = Ref.LongRef()
                val progressIntervalBytes = 10 * 1024 * 1024 // Report progress every 10MB
                withContext(Dispatchers.IO) {
                    // The wrapping lambda casts each progress response so that success fits the
                    // helper's SuccessResponse<Any?> parameter.
                    downloadSharedResourceChunks(
                        channel,
                        buffer,
                        ref,
                        totalRead,
                        lastProgressUpdate,
                        progressIntervalBytes,
                        response,
                        { @Suppress("UNCHECKED_CAST") success(it as SuccessResponse<ByteReadChannel>) }
                    )
                }

                // Validate the download
                validateDownload(response, totalRead.element, tempFilePath, success, ::downloadValidationFailure)
            }
        }
    } catch (e: Exception) {
        // Report the failure through the error callback
        NetworkUtil.handleException(e, failure)
    }
}
