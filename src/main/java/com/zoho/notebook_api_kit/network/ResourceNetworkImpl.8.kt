package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.DomainType
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.extensions.toSuccessStreamResponse
import com.zoho.notebook_api_kit.response.ReUploadResourceResponse
import com.zoho.notebook_api_kit.util.CommonUtil
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.http.contentType
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ResourceNetworkImpl : BaseApiHelper() {
    suspend fun getResource(
        fileReference: FileReference, resourceId: String, success: suspend (SuccessResponse<ByteReadChannel>) -> Unit,
        onError: suspend (Exception) -> Unit,
    ) {
        // This is thrown before the try, so a missing base URL reaches the caller instead of
        // onError.
        val url = getBaseUrl(DomainType.BASE, "api/v1/")
            ?: throw IllegalArgumentException("Base URL cannot be null")
        val file = CommonUtil.createTempFileName()
        try {
            sendDownloadRequest(filePath = file.absolutePath, isPreview = false, baseUrl = url, params = mutableMapOf(Pair("resource_id", resourceId))).execute {
                val channel = it.body<ByteReadChannel>()
                val buffer = ByteArray(64 * 1024)
                var totalRead = 0L
                var lastProgressUpdate = 0L
                // Progress is reported every 1 MiB plus half the file size. A 10 MiB file gives 6
                // MiB, so it reports once, at the first read that passes 6 MiB.
                val progressIntervalBytes = (1024 * 1024 + (fileReference.getSize().div(2))).toInt()

                // Writes to fileReference run on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    // Reads of zero or fewer bytes are skipped. The loop ends only when the
                    // channel closes.
                    while (!channel.isClosedForRead) {
                        val bytesRead = channel.readAvailable(buffer, 0, buffer.size)
                        if (bytesRead > 0) {
                            // The buffer is reused, so only its first bytesRead bytes hold data
                            // from this read.
                            fileReference.download(buffer, bytesRead)
                            totalRead += bytesRead

                            // Progress is reported only after at least progressIntervalBytes more were written
                            if (totalRead - lastProgressUpdate >= progressIntervalBytes) {
                                it.toSuccessStreamResponse(totalRead, success)
                                lastProgressUpdate = totalRead
                            }
                        }
                    }
                }

                // Typed as returning Nothing, so the compiler treats the call as never returning.
                val onValidationFailed: suspend (String) -> Nothing = { message ->
                    throw Exception("Resource download validation failed: $message")
                }
                // The file is checked only after the channel is drained. The exception thrown on
                // failure is caught below and passed to onError.
                if (!fileReference.isValid()) {
                    onValidationFailed(resourceId)
                }
            }
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun getReUploadResource(
        onSuccess: suspend (SuccessResponse<ReUploadResourceResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) = try {
        val response = sendRequestWithBody<ReUploadResourceResponse>("reupload/resources", null, null, null)
        val responseSizeInBytes = response.responseTime.timestamp - response.requestTime.timestamp
        // Decrypted responses are deserialized through getBodyDecrypted; others are read with
        // body().
        if (response is DecryptedHttpResponse) {
            val deserializedResponse = response.getBodyDecrypted<ReUploadResourceResponse>()
            onSuccess(
                SuccessResponse(
                    data = deserializedResponse,
                    status = response.status.value,
                    responseHeaders = response.headers,
                    responseMeta = response.contentType(),
                    responseSizeInBytes = responseSizeInBytes,
                    true,
                    100,
                )
            )
        } else {
            onSuccess(
                SuccessResponse(
                    data = response.body(),
                    status = response.status.value,
                    responseHeaders = response.headers,
                    responseMeta = response.contentType(),
                    responseSizeInBytes = responseSizeInBytes,
                    true,
                    100,
                )
            )
        }
    } catch (e: Exception) {
        NetworkUtil.handleException(e, onError)
    }
}
