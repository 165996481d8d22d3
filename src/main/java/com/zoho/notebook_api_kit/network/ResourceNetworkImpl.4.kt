package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import com.zoho.notebook_api_kit.data_classes.UDsRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.DomainType
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.readBody
import com.zoho.notebook_api_kit.extensions.toSuccessBytesResponse
import com.zoho.notebook_api_kit.extensions.validateDownload
import com.zoho.notebook_api_kit.util.NetworkUtil
import encoding.JsonEncoder
import io.ktor.utils.io.ByteReadChannel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResourceNetworkImpl : BaseApiHelper {
    suspend fun downloadFromUDServer() {
        // All double quotes are stripped from the encoded JSON, so {"a":"b"} would be sent as
        // {a:b}.
        val payload = JsonEncoder.encode(UDsRequest.serializer(), null).replace("\"", "")
        try {
            val result = sendRequest<http.DownloadResponse>(
                endPoint = "download",
                domainType = DomainType.UDS,
                payload = payload
            )
            result.toSuccessBytesResponse(null)
        } catch (e: Exception) {
            // Any failure, whether from the request or from the conversion, goes to
            // handleException with no callback.
            NetworkUtil.handleException(e, null)
        }
    }

    /**
     * Downloads the url body into a temporary file. progress receives the 10 MiB updates and the
     * validation result, while success is used only by the exception handler.
     */
    private suspend fun downloadHtmlUrl(
        executionScope: http.ExecutionScope,
        url: String,
        progress: suspend (SuccessResponse<ByteReadChannel>) -> Unit,
        success: (suspend (SuccessResponse<ByteReadChannel>) -> Unit)?
    ) {
        val tempFileReference = FileReference(null, true)
        try {
            executionScope.download {
                tempFileReference.use { file ->
                    val channel: ByteReadChannel = readBody()
                    val buffer = ByteArray(65536)
                    val totalRead = Ref.LongRef()
                    val lastProgressUpdate = Ref.LongRef()
                    // The caller suspends until the copy on Dispatchers.IO completes, so totalRead
                    // is final when validation reads it.
                    withContext(
                        Dispatchers.IO,
                        HtmlChunkCopier(channel, buffer, file, totalRead, lastProgressUpdate, 10485760, this, progress)
                    )
                    validateDownload(this, totalRead.element, url, progress) {}
                }
            }
        } catch (e: Exception) {
            NetworkUtil.handleException(e, success)
        }
    }

}
