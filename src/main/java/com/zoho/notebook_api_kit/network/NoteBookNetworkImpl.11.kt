package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.ShareUserListRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.SharedNotebookUpdateResponse
import com.zoho.notebook_api_kit.response.ZNNotebook
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class NoteBookNetworkImpl {

    
    //To update notebook basic info
    suspend fun updateNotebook(
        callback: suspend (SuccessResponse<ZNNotebook>) -> Unit,
        errorCallback: suspend (ErrorResponse) -> Unit
    ) {
        try {
            // The cast widens the serializer to a nullable type so encodeToString accepts the
            // nullable argument; generics are erased, so the cast is unchecked.
            @Suppress("UNCHECKED_CAST")
            val body = Json.encodeToString(ZNNotebook.serializer() as KSerializer<ZNNotebook?>, null)
            val response = BaseApiHelper.executeRequest(
                this@NoteBookNetworkImpl, 
                "notebooks/${"null"}"
            ) {
                setBody(body)
            }
            // Both timestamps are in milliseconds, so a request sent at 1000 and answered at 1250
            // gives a duration of 250.
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            
            // Deserialize response based on encryption status
            val result = if (response is com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse) {
                // Response was decrypted, deserialize decrypted body to ZNNotebook
                val decryptedBody = ""
                try {
                    // Unknown keys in the decrypted JSON are skipped instead of failing the
                    // decode.
                    val json = Json {
                        ignoreUnknownKeys = true
                    }
                    json.decodeFromString(
                        ZNNotebook.serializer(),
                        decryptedBody
                    )
                } catch (e: Exception) {
                    // The original error is kept as the cause, and the outer catch sends this to
                    // errorCallback, so callback is never called.
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${ZNNotebook::class.simpleName}: ${e.message}", e)
                }
            } else {
                // Response was not encrypted, use normal deserialization
                response.body<ZNNotebook>()
            }
            
            // An exception thrown by callback itself is caught below, so errorCallback can still
            // run after callback has started.
            callback(SuccessResponse(
                result,
                response.status.value,
                response.headers,
                response.contentType(),
                duration,
                true,
                100
            ))
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, errorCallback)
        }
    }
    

    

    
    //To update notebook shared users
    suspend fun updateNotebookByCoOwner(
        callback: suspend (SuccessResponse<com.zoho.notebook_api_kit.response.SharedNotebookUpdateResponse>) -> Unit,
        errorCallback: suspend (ErrorResponse) -> Unit
    ) {
        try {
            // The cast widens the serializer to a nullable type so encodeToString accepts the
            // nullable argument; generics are erased, so the cast is unchecked.
            @Suppress("UNCHECKED_CAST")
            val body = Json.encodeToString(ShareUserListRequest.serializer() as KSerializer<ShareUserListRequest?>, null)
            val response = BaseApiHelper.executeRequest(
                this@NoteBookNetworkImpl, 
                "share/notebooks/${"null"}/share/private/users"
            ) {
                setBody(body)
            }
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            
            // Deserialize response based on encryption status
            val result = if (response is com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse) {
                // Response was decrypted, deserialize decrypted body to SharedNotebookUpdateResponse
                val decryptedBody = ""
                try {
                    // Unknown keys in the decrypted JSON are skipped instead of failing the
                    // decode.
                    val json = Json {
                        ignoreUnknownKeys = true
                    }
                    json.decodeFromString(
                        SharedNotebookUpdateResponse.serializer(),
                        decryptedBody
                    )
                } catch (e: Exception) {
                    // The original error is kept as the cause, and the outer catch sends this to
                    // errorCallback, so callback is never called.
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${SharedNotebookUpdateResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                // Response was not encrypted, use normal deserialization
                response.body<SharedNotebookUpdateResponse>()
            }
            
            callback(SuccessResponse(
                result,
                response.status.value,
                response.headers,
                response.contentType(),
                duration,
                true,
                100
            ))
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, errorCallback)
        }
    }
    

    
}
