package com.zoho.notebook_api_kit.network

import api.jsonfactory.JsonFactory
import api.responsemeta.ResponseInfoMapper
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.DecryptedResponseJson
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.DeleteNoteBoardResponse
import com.zoho.notebook_api_kit.response.NoteBoardInsideListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import kotlin.reflect.typeOf
import typeinfo.TypeInfo

class NoteBoardNetworkImpl {


    /*****************************************
     * NoteBoard API
     *****************************************/

    suspend fun deleteNoteBoard(
        onSuccess: suspend (SuccessResponse<DeleteNoteBoardResponse>) -> Unit,
        onError: suspend (Exception?) -> Unit
    ) {
        try {
            val response = BaseApiHelper.executeRequest(
                this@NoteBoardNetworkImpl,
                apiPath = "noteboards/null",
                parameterConfigurer = ParameterConfigurer(10)
            )
            // Elapsed milliseconds between the response's start and end marks. For example, a
            // start of 1500 and an end of 1820 gives 320.
            val timeTaken = response.timeEnd.millis - response.timeStart.millis
            // Decrypted responses are decoded from bodyDecrypted using the DecryptedResponseJson
            // config. Any other response goes through the body's own converter.
            val result: DeleteNoteBoardResponse = if (response is DecryptedHttpResponse) {
                val decryptedJson = response.bodyDecrypted
                try {
                    JsonFactory.createJson(DecryptedResponseJson).decodeFromString(DeleteNoteBoardResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    // The wrapper keeps the original exception as its cause and names the target
                    // type. The outer catch then passes it to onError.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${DeleteNoteBoardResponse::class.simpleName}: ${e.message}", e
                    )
                }
            } else {
                // If reflecting the Kotlin type throws, TypeInfo gets a null type and conversion
                // relies on the class alone. A failed cast throws here and is routed to onError by
                // the outer catch.
                response.body.convert(TypeInfo(DeleteNoteBoardResponse::class, try { typeOf<DeleteNoteBoardResponse>() } catch (e: Throwable) { null })) as DeleteNoteBoardResponse
            }
            onSuccess(
                SuccessResponse(
                    value = result,
                    responseStatus = response.status.statusCode,
                    headers = response.headers,
                    responseMeta = ResponseInfoMapper.mapResponseMeta(response),
                    duration = timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception){
            // onSuccess runs inside the try, so an exception thrown by the callback itself also
            // ends up in onError.
            NetworkUtil.handleException(e, onError)
        }
    }


    /*****************************************
     * NoteBoard-List API
     *****************************************/

    suspend fun deleteNoteBoardList(
        onSuccess: suspend (SuccessResponse<NoteBoardInsideListResponse>) -> Unit,
        onError: suspend (Exception?) -> Unit
    ) {
        try {
            val response = BaseApiHelper.executeRequest(
                this@NoteBoardNetworkImpl,
                apiPath = "noteboards/null/boardlists/null",
                parameterConfigurer = ParameterConfigurer(19)
            )
            val timeTaken = response.timeEnd.millis - response.timeStart.millis
            // This follows the same decode path as deleteNoteBoard, targeting
            // NoteBoardInsideListResponse.
            val result: NoteBoardInsideListResponse = if (response is DecryptedHttpResponse) {
                val decryptedJson = response.bodyDecrypted
                try {
                    JsonFactory.createJson(DecryptedResponseJson).decodeFromString(NoteBoardInsideListResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${NoteBoardInsideListResponse::class.simpleName}: ${e.message}", e
                    )
                }
            } else {
                response.body.convert(TypeInfo(NoteBoardInsideListResponse::class, try { typeOf<NoteBoardInsideListResponse>() } catch (e: Throwable) { null })) as NoteBoardInsideListResponse
            }
            onSuccess(
                SuccessResponse(
                    value = result,
                    responseStatus = response.status.statusCode,
                    headers = response.headers,
                    responseMeta = ResponseInfoMapper.mapResponseMeta(response),
                    duration = timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception){
            NetworkUtil.handleException(e, onError)
        }
    }

}
