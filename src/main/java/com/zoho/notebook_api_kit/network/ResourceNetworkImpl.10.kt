package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import com.zoho.notebook_api_kit.data_classes.OcrResourceRequest
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.DomainType
import com.zoho.notebook_api_kit.extensions.FailureResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.OcrResourceResponse
import com.zoho.notebook_api_kit.response.UploadIdResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import java.util.HashMap
import nc.d_2

class ResourceNetworkImpl: Resource {

    suspend fun updateOcrResource(requestBody: OcrResourceRequest, onResult: suspend (SuccessResponse<OcrResourceResponse?>) -> Unit, onFailure: suspend (FailureResponse) -> Unit) {
        try {
            val requestJson = Json.encodeToString(OcrResourceRequest.serializer(), requestBody)
            // A missing base URL is thrown so that it reaches handleException and onFailure.
            val baseUrl = getUrl(DomainType.BASE, "api/v1/") ?: throw IllegalArgumentException("Base URL cannot be null")
            val fileReference = FileReference(null, false)

            val response: HttpResponse = TODO()

            // Time between sending the request and receiving the response
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp
            // Decrypted responses are read through getBodyDecrypted, and all others are
            // deserialized directly.
            val data: OcrResourceResponse = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<OcrResourceResponse>()
            } else {
                response.body<OcrResourceResponse>()
            }

            // timeTaken is in milliseconds: a request at 1000 and a response at 1250 give 250.
            onResult(SuccessResponse(data, response.status.value, response.headers, response.contentType(), timeTaken, true, 100))
        } catch (e: Exception) {
            // Serialization and URL errors also end up here and go to onFailure.
            NetworkUtil.handleException(e, onFailure)
        }
    }

    suspend fun uploadFileToDocsUsingUS(fileRef: FileReference, uploadIdResponse: UploadIdResponse?, onResult: suspend (SuccessResponse<UploadIdResponse?>) -> Unit, onFailure: suspend (FailureResponse) -> Unit) {
        try {
            val additionalHeaders: HashMap<String, String> = HashMap()

            val response: HttpResponse = TODO()

            // Time between sending the request and receiving the response
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp
            val data: UploadIdResponse = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<UploadIdResponse>()
            } else {
                response.body<UploadIdResponse>()
            }

            onResult(SuccessResponse(data, response.status.value, response.headers, response.contentType(), timeTaken, true, 100))

        } catch (e: d_2) {
            // A d_2 is not reported as a failure. The caller's own uploadIdResponse, which may be
            // null, is returned as a success with progress 100 and no status, headers or timing.
            // This clause is listed before the general Exception handler.
            onResult(SuccessResponse(data = uploadIdResponse, isSuccess = true, progress = 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }
}
