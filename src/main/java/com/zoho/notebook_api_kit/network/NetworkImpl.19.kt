package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.APISearchV2
import com.zoho.notebook_api_kit.response.WriterResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import responsemeta.mapResponseMeta

/**
 * A single shared instance; both calls report through callbacks instead of returning a value.
 */
object NetworkImpl : BaseApiHelper() {
    
    /**
     * Save notecard data to a Writer document
     */
    suspend fun saveToWriter(
        onSuccess: suspend (SuccessResponse<WriterResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val result = sendRequest(
                endpoint = "notebooks/null/notecards/null/zohowriter"
            ) { }
            
            // Elapsed time from the Ktor request and response timestamps, in milliseconds. For
            // example, a request at 1200 and a response at 1500 give 300.
            val responseTime = result.responseTime.timestamp - result.requestTime.timestamp
            
            // Smart response handling: Check encryption status first, then route accordingly
            val responseData: WriterResponse = when (result) {
                is DecryptedHttpResponse -> {
                    // Decrypted content is deserialized from the decrypted body
                    result.getBodyDecrypted<WriterResponse>()
                }
                else -> {
                    // For plain responses, let the client deserialize the body
                    result.body<WriterResponse>()
                }
            }
            
            val response = SuccessResponse(
                responseData,
                result.status.value,
                result.headers,
                mapResponseMeta(result),
                responseTime,
                true,
                100
            )
            
            onSuccess(response)
        } catch (e: Exception) {
            // onSuccess runs inside this try, so an exception thrown by the caller's success
            // handler is also passed to handleException and reaches onError.
            NetworkUtil.handleException(e, onError)
        }
    }
    
    /**
     * Runs a search against the v2 search endpoint
     */
    suspend fun search(
        onSuccess: suspend (SuccessResponse<APISearchV2>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val result = sendRequestWithBody(
                endpoint = "search",
                baseUrl = "api/v2/"
            ) { }
            
            // Milliseconds between request and response, computed the same way as in saveToWriter.
            val responseTime = result.responseTime.timestamp - result.requestTime.timestamp
            
            // Smart response handling: Check encryption status first, then route accordingly
            val responseData: APISearchV2 = when (result) {
                is DecryptedHttpResponse -> {
                    // Decrypted content is deserialized from the decrypted body
                    result.getBodyDecrypted<APISearchV2>()
                }
                else -> {
                    // For plain responses, let the client deserialize the body
                    result.body<APISearchV2>()
                }
            }
            
            // Built only after the body has been deserialized, so onSuccess never sees a partly
            // read response.
            val response = SuccessResponse(
                responseData,
                result.status.value,
                result.headers,
                mapResponseMeta(result),
                responseTime,
                true,
                100
            )
            
            onSuccess(response)
        } catch (e: Exception) {
            // Exceptions from onSuccess land here too, so they also reach onError.
            NetworkUtil.handleException(e, onError)
        }
    }
    
}
