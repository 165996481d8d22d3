package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.toSuccessBytesResponse
import com.zoho.notebook_api_kit.response.SharedResourceResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import kotlinx.serialization.json.Json
import api.responsemeta.ResponseMapper

/**
 * Fetches shared resource details and passes a completed response to success, with progress 100.
 * Any failure goes to NetworkUtil.handleException, so success is not called.
 */
suspend fun ResourceNetworkImpl.getSharedResourceDetail(
        success : suspend (SuccessResponse<SharedResourceResponse>) -> Unit,
        onError : (suspend (Exception) -> Unit)? = null
) {
        try {
                val decryptedResponse = sendRequestWithBody(
                        "share/resources/null/details"
                ) { security() }
                // Round-trip time is the response timestamp minus the request timestamp; for
                // example, 1000 and 1250 give 250.
                val timeTaken = decryptedResponse.responseTime.timestamp -  decryptedResponse.requestTime.timestamp
                val resource :  SharedResourceResponse
                // Decrypted responses are decoded from JSON here; other responses use Ktor's body
                // conversion.
                if(decryptedResponse is DecryptedHttpResponse) {
                        try {
                                // ignoreUnknownKeys keeps extra payload fields from failing the
                                // decode.
                                resource = Json { ignoreUnknownKeys = true }
                                        .decodeFromString(SharedResourceResponse.serializer(), "")
                        } catch (e: Exception) {
                                // Wraps the error with the target type name and keeps the cause;
                                // the outer catch routes it to handleException.
                                throw IllegalArgumentException(
                                        "Failed to deserialize decrypted JSON to ${SharedResourceResponse::class.simpleName}: ${e.message}",
                                        e
                                )
                        }
                }else{
                        resource = decryptedResponse.body<SharedResourceResponse>()
                }

                success.invoke(SuccessResponse<SharedResourceResponse>(
                        resource,
                        decryptedResponse.status.value,
                        decryptedResponse.headers,
                        ResponseMapper.mapResponseMeta(decryptedResponse),
                        timeTaken,
                        true,
                        100
                ))
        }catch (e  : Exception){
                NetworkUtil.handleException(e, onError)
        }
}

suspend fun ResourceNetworkImpl.getThumbNail(
        success : suspend (SuccessResponse<ByteArray>) -> Unit,
        onError : (suspend (Exception) -> Unit)? = null
) {
        try {
                val decryptedResponse = sendRequestWithBody(
                        "notebooks/null/notecards/null/resources/null/thumbnail"
                ) { get() }
                // toSuccessBytesResponse builds the byte response and invokes success.
                decryptedResponse.toSuccessBytesResponse(success)
        }catch (e  : Exception){
                NetworkUtil.handleException(e, onError)
        }
}
