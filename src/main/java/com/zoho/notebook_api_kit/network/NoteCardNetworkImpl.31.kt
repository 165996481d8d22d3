package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.UpdateOrPushNoteRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.OrgShareModel
import com.zoho.notebook_api_kit.response.ZNNoteCard
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import responsemeta.ResponseInfoMapper

/**
 * Each call sends one request, decodes the body into the target model, wraps it in a
 * SuccessResponse and hands it to callback; any exception goes to onError instead.
 */
internal class NoteCardNetworkImpl() : BaseApiHelper {

    suspend fun updateNoteSharedToMe(
        callback: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: suspend (Any?) -> Unit
    ) {
        try {
            @Suppress("UNCHECKED_CAST")
            val bodyJson = Json.encodeToString(
                UpdateOrPushNoteRequest.serializer() as KSerializer<UpdateOrPushNoteRequest?>,
                null
            )

            val response = post("share/notecards/${null}") {
                setBody(bodyJson)
            }

            // Time between sending the request and receiving the response
            val requestTime = response.responseTime.timestamp - response.requestTime.timestamp
            // A DecryptedHttpResponse already holds the plain JSON text, so it is decoded here by
            // hand; every other response uses Ktor's body conversion.
            val data = when (response) {
                is DecryptedHttpResponse -> {
                    val decryptedJson = response.decodedJsonString
                    try {
                        // Unknown keys are ignored so extra server fields don't make decoding
                        // fail.
                        val json = Json { ignoreUnknownKeys = true }
                        json.decodeFromString(ZNNoteCard.serializer(), decryptedJson)
                    } catch (e: Exception) {
                        // Rethrown with the target type's name; the outer catch routes it to
                        // onError, so callback is not invoked.
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${ZNNoteCard::class.simpleName}: ${e.message}", e)
                    }
                }
                else -> response.body<ZNNoteCard>()
            }
            val statusCode = response.status.value
            val header = response.headers
            val responseMeta = ResponseInfoMapper.mapResponseMeta(response)

            val success = SuccessResponse(
                data = data,
                statusCode = statusCode,
                header = header,
                responseMeta = responseMeta,
                requestTime = requestTime,
                isSuccess = true,
                100
            )

            // Callback runs inside the try, so an exception thrown by the callback itself also
            // reaches onError.
            callback(success)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Same flow as updateNoteSharedToMe, but uses PUT and decodes into OrgShareModel.
     */
    suspend fun updateNoteToOrgByMe(
        callback: suspend (SuccessResponse<OrgShareModel>) -> Unit,
        onError: suspend (Any?) -> Unit
    ) {
        try {
            @Suppress("UNCHECKED_CAST")
            val bodyJson = Json.encodeToString(
                OrgShareModel.serializer() as KSerializer<OrgShareModel?>,
                null
            )

            val response = put("notebooks/${null}/notecards/${null}/share") {
                setBody(bodyJson)
            }

            // Time between sending the request and receiving the response
            val requestTime = response.responseTime.timestamp - response.requestTime.timestamp
            val data = when (response) {
                is DecryptedHttpResponse -> {
                    val decryptedJson = response.decodedJsonString
                    try {
                        val json = Json { ignoreUnknownKeys = true }
                        json.decodeFromString(OrgShareModel.serializer(), decryptedJson)
                    } catch (e: Exception) {
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${OrgShareModel::class.simpleName}: ${e.message}", e)
                    }
                }
                else -> response.body<OrgShareModel>()
            }
            val statusCode = response.status.value
            val header = response.headers
            val responseMeta = ResponseInfoMapper.mapResponseMeta(response)

            val success = SuccessResponse(
                data = data,
                statusCode = statusCode,
                header = header,
                responseMeta = responseMeta,
                requestTime = requestTime,
                isSuccess = true,
                100
            )

            // As above, an exception from callback is also sent to onError.
            callback(success)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

}
