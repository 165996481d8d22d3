package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.extensions.toSuccessBytesResponse
import com.zoho.notebook_api_kit.repo.NetworkRepository
import com.zoho.notebook_api_kit.response.DeleteFromTrashResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.http.contentType
import io.ktor.utils.io.ByteReadChannel

/**
 * Each call reports its outcome through the success or error callback instead of returning a value
 * or throwing.
 */
class NetworkImpl(httpClient: HttpClient,private val znApiConfig: ZNApiConfig) :  BaseApiHelper(znApiConfig,httpClient),
    NetworkRepository {

    override suspend fun deleteFromTrash(success: suspend (SuccessResponse<DeleteFromTrashResponse>) -> Unit, error: suspend (Exception) -> Unit) {
        try {
            val finalUrl = "trash/null"
            val response = sendRequestWithBody<DeleteFromTrashResponse>(
                finalUrl,
                apiConfig = RequestMethodConfigurer(17)
            )
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // A DecryptedHttpResponse is read through getBodyDecrypted; any other response is
            // deserialized directly.
            val body: DeleteFromTrashResponse = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<DeleteFromTrashResponse>()
            } else {
                response.body<DeleteFromTrashResponse>()
            }
            // The body has been fully read at this point, so the result is reported as completed
            // with progress 100.
            success(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Any failure, including body deserialization, goes to the error callback via
            // NetworkUtil rather than propagating.
            NetworkUtil.handleException(e,error)
        }
    }

    override suspend fun downloadBin(
        success: suspend (SuccessResponse<ByteReadChannel>) -> Unit,
        error: suspend (Exception) -> Unit
    ) {
        try {
            val finalUrl = "assets/bins/null"
            val response = sendDownloadRequest<ByteReadChannel>(
                finalUrl,
                apiConfig = RequestMethodConfigurer(18)
            )
            // The download is handed to success as a byte channel rather than a decoded body.
            response.toSuccessBytesResponse(success)
        } catch (e: Exception) {
            NetworkUtil.handleException(e,error)
        }
    }

    override suspend fun downloadFont(
        success: suspend (SuccessResponse<ByteReadChannel>) -> Unit,
        error: suspend (Exception) -> Unit
    ) {
        try {
            val finalUrl = "assets/fonts/null"
            val response = sendDownloadRequest<ByteReadChannel>(
                finalUrl,
                null,
                apiConfig = RequestMethodConfigurer(11)
            )
            // Handled the same way as downloadBin.
            response.toSuccessBytesResponse(success)
        } catch (e: Exception) {
            NetworkUtil.handleException(e,error)
        }
    }
}
