package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.EventRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.DomainType
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.SyncEventResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import api.responsemeta.E2_2
import io.ktor.client.request.setBody
import io.ktor.utils.io.ByteReadChannel
import kotlinx.serialization.json.Json
import kotlin.reflect.KType
import kotlin.reflect.typeOf

class NetworkImpl : BaseApiHelper() {
    suspend fun getProfilePic() {
        val subErrorFun: (suspend (SuccessResponse<ByteReadChannel>) -> Unit)? = null
        val mdSuccessErrorFun: (suspend (Exception) -> Unit)? = null
        try {
            val response =
                sendRequestWithBody(url = "file/download", methodType = DomainType.CONTACT, requestMethodConfigurer = {})
            // The difference of the two readings is passed on as responseTime.
            val total = response.e().i - response.d().i
            // Decrypted responses are read through their own channel; every other response goes
            // through the typed conversion in the else branch.
            val channel: ByteReadChannel = if (response is DecryptedHttpResponse) {
                response.createDecryptedChannel()
            } else {
                // Any Throwable from typeOf is swallowed, and null is passed alongside the KClass
                // in its place.
                val type: KType? = try {
                    typeOf<ByteReadChannel>()
                } catch (e: Throwable) {
                    null
                }
                response.b().a(Rc.a_2(ByteReadChannel::class, type)) as ByteReadChannel
            }
            subErrorFun!!(SuccessResponse(response = channel, statusCode = response.f().a, headers = response.a(), contentType = E2_2.c(response), responseTime = total, isCompleted = true, progress = 100))
        } catch (e: Exception) {
            NetworkUtil.handleError(e, mdSuccessErrorFun)
        }
    }

    /**
     * Requests the recently accessed sync events and hands the parsed response to the success callback.
     */
    suspend fun getRecentlyAccessedSyncItems() {
        val subErrorFun: (suspend (SuccessResponse<SyncEventResponse>) -> Unit)? = null
        val mdSuccessErrorFun: (suspend (Exception) -> Unit)? = null
        val eventRequest: EventRequest? = null
        try {
            // The body is encoded before sending, so a serialization failure reaches handleError
            // without any request being made.
            val body = Json.encodeToString(EventRequest.serializer(), eventRequest!!)
            val response =
                sendRequest(url = "sync/recentlyaccessedevents", requestBodyConfigurer = {
                    setBody(body)
                })
            val total = response.e().i - response.d().i
            val syncResponse = if (response is DecryptedHttpResponse) {
                val json = ""
                try {
                    // Unknown keys are ignored, so extra fields in the payload do not fail
                    // decoding.
                    Json { ignoreUnknownKeys = true }.decodeFromString(SyncEventResponse.serializer(), json)
                } catch (cause: Exception) {
                    // Decoding failures are rewrapped with the target type name, keeping the
                    // original as the cause.
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${SyncEventResponse::class.simpleName}: ${cause.message}", cause)
                }
            } else {
                val type: KType? = try {
                    typeOf<SyncEventResponse>()
                } catch (e: Throwable) {
                    null
                }
                response.b().a(Rc.a_2(SyncEventResponse::class, type)) as SyncEventResponse
            }
            subErrorFun!!(SuccessResponse(response = syncResponse, statusCode = response.f().a, headers = response.a(), contentType = E2_2.c(response), responseTime = total, isCompleted = true, progress = 100))
        } catch (e: Exception) {
            NetworkUtil.handleError(e, mdSuccessErrorFun)
        }
    }
}
