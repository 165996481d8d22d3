package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.ShareUserListRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.UserListResponse
import com.zoho.notebook_api_kit.response.ZNNoteCard
import responsemeta.ResponseInfoMapper
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.json.Json

/**
 * Collection calls built on BaseApiHelper.request. Each call handles both plain responses and
 * DecryptedHttpResponse.
 */
class CollectionNetworkImpl : BaseApiHelper {
        /**
         * Sends a ZNNoteCard as a JSON body and returns the response, decoded as ZNNoteCard, to
         * onSuccess.
         */
        suspend fun updateCollection() {
            val onSuccess:(suspend (SuccessResponse<ZNNoteCard>) -> Unit)? = null
            val onFailed: (suspend (Exception) -> Unit)? = null
            try {
                val requestBody : ZNNoteCard? = null
                val serializer: kotlinx.serialization.KSerializer<ZNNoteCard> = kotlinx.serialization.serializer()
                val jsonBody = Json.encodeToString(serializer, requestBody!!)
                val endpoint = "notebooks/null/notecards/opts/collections/null"
                val httpResponse = request(endpoint){
                    setBody(jsonBody)
                    contentType(ContentType.Application.Json)
}
            
                // Both timestamps are Ktor GMTDate milliseconds, so this is the round-trip time in
                // ms. For example, a request at 1200 and a response at 1500 give 300.
                val responseTime = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
                // Decrypted responses are read as text and decoded by hand. Unknown keys are
                // ignored, so extra server fields do not break decoding.
                val body : ZNNoteCard = if (httpResponse is DecryptedHttpResponse) {
                    val decryptedText = (httpResponse as DecryptedHttpResponse).readDecrypted()
                    try {
                        val json = Json { ignoreUnknownKeys = true }
                        val serializer = kotlinx.serialization.serializer<ZNNoteCard>()
                        json.decodeFromString(serializer, decryptedText)
                    } catch (e: Exception) {
                        // The exception is rewrapped so the message names the target type, with
                        // the original kept as the cause.
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${ZNNoteCard::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                } else {
                    // typeOf can throw on some platforms, so the Kotlin type falls back to null
                    // and the body is matched by class alone.
                    val typeInfo = TypeInfo(ZNNoteCard::class, try {
                        kotlin.reflect.typeOf<ZNNoteCard>()
                    } catch (_: Throwable) {
                        null
                    })
                    // A null body fails this non-null cast, and that exception goes to the catch
                    // below like any other failure.
                    httpResponse.call.bodyNullable(typeInfo) as ZNNoteCard
                }
                val httpStatus = httpResponse.status.value
                val responseHeaders = httpResponse.headers
                val responseMeta = ResponseInfoMapper.mapResponseMeta(httpResponse)

                val successResponse = SuccessResponse(body,
                    httpStatus,
                    responseHeaders,
                    responseMeta,
                    responseTime,
                    true,
                    100)
                onSuccess!!.invoke(successResponse)
            }catch (ex: Exception){
                // Every exception raised in the try, including decode failures, is handed to
                // NetworkUtil.handleException together with onFailed.
                com.zoho.notebook_api_kit.util.NetworkUtil.handleException<SuccessResponse<ZNNoteCard>>(ex, onFailed)
            }
        }
    
        /**
         * Sends a ShareUserListRequest as a JSON body and decodes the response as
         * UserListResponse. Its decoding and error handling follow updateCollection.
         */
        suspend fun updateCollectionByCoOwner() {
            val onSuccess:(suspend (SuccessResponse<UserListResponse>) -> Unit)? = null
            val onFailed: (suspend (Exception) -> Unit)? = null
            try {
                val requestBody : ShareUserListRequest? = null
                val serializer: kotlinx.serialization.KSerializer<ShareUserListRequest> = kotlinx.serialization.serializer()
                val jsonBody = Json.encodeToString(serializer, requestBody!!)
                val endpoint = "share/collections/null/share/private/users"
                val httpResponse = request(endpoint){
                    setBody(jsonBody)
                    contentType(ContentType.Application.Json)
}
            
                val responseTime = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
                val body : UserListResponse = if (httpResponse is DecryptedHttpResponse) {
                    val decryptedText = (httpResponse as DecryptedHttpResponse).readDecrypted()
                    try {
                        val json = Json { ignoreUnknownKeys = true }
                        val serializer = kotlinx.serialization.serializer<UserListResponse>()
                        json.decodeFromString(serializer, decryptedText)
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${UserListResponse::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                } else {
                    val typeInfo = TypeInfo(UserListResponse::class, try {
                        kotlin.reflect.typeOf<UserListResponse>()
                    } catch (_: Throwable) {
                        null
                    })
                    httpResponse.call.bodyNullable(typeInfo) as UserListResponse
                }
                val httpStatus = httpResponse.status.value
                val responseHeaders = httpResponse.headers
                val responseMeta = ResponseInfoMapper.mapResponseMeta(httpResponse)

                val successResponse = SuccessResponse(body,
                    httpStatus,
                    responseHeaders,
                    responseMeta,
                    responseTime,
                    true,
                    100)
                onSuccess!!.invoke(successResponse)
            }catch (ex: Exception){
                com.zoho.notebook_api_kit.util.NetworkUtil.handleException<SuccessResponse<UserListResponse>>(ex, onFailed)
            }
        }
    
}
