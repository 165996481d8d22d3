package com.zoho.notebook_api_kit.network

import Rc.a_2
import com.zoho.notebook_api_kit.data_classes.ResourceIdsRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.decryptedJsonConfig
import com.zoho.notebook_api_kit.response.NoteSizeByIdListResponse
import com.zoho.notebook_api_kit.response.ZNNoteCard
import com.zoho.notebook_api_kit.util.NetworkUtil
import api.responsemeta.E2_2
import api.jsonfactory.H6_2
import kotlin.reflect.typeOf

internal class NoteCardNetworkImpl : BaseApiHelper() {

    /**
     * Results arrive through callback and any Exception through onError.
     */
    suspend fun getNoteDetail(
        callback: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: suspend (Any?) -> Unit
    ) {
        try {
            val response = sendRequestWithBody("notecards/" + "null" + "/details")
            val timeTaken = response.e().i - response.d().i
            // A failed decrypted parse is rethrown as IllegalArgumentException naming the target
            // type; the outer catch then passes it to onError.
            val result = if (response is DecryptedHttpResponse) {
                try {
                    H6_2.a(decryptedJsonConfig).a(ZNNoteCard.serializer(), "")
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${ZNNoteCard::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                // A throwing typeOf is swallowed and null passed in its place, so only the class
                // is supplied. A body of another type fails the cast with ClassCastException.
                response.b().a(
                    a_2(
                        ZNNoteCard::class,
                        try { typeOf<ZNNoteCard>() } catch (e: Throwable) { null }
                    )
                ) as ZNNoteCard
            }
            // The callback runs inside the try, so an exception thrown by the callback itself also
            // reaches onError.
            callback(
                SuccessResponse(
                    result,
                    response.f().a,
                    response.a(),
                    E2_2.c(response),
                    timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Only Exception is caught, so Errors propagate to the caller, while a coroutine
            // CancellationException is handed to onError like any other failure.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Same delivery rules as getNoteDetail.
     */
    suspend fun getNoteSizeForNoteIDs(
        callback: suspend (SuccessResponse<NoteSizeByIdListResponse>) -> Unit,
        onError: suspend (Any?) -> Unit
    ) {
        try {
            val json = ee.d_2.d
            ResourceIdsRequest()
            // Building the request always fails here, so the error handler receives the exception
            val response: Dc.c_2 = throw NullPointerException()

            val timeTaken = response.e().i - response.d().i
            val result = if (response is DecryptedHttpResponse) {
                try {
                    H6_2.a(decryptedJsonConfig).a(NoteSizeByIdListResponse.serializer(), "")
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${NoteSizeByIdListResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                response.b().a(
                    a_2(
                        NoteSizeByIdListResponse::class,
                        try { typeOf<NoteSizeByIdListResponse>() } catch (e: Throwable) { null }
                    )
                ) as NoteSizeByIdListResponse
            }

            callback(
                SuccessResponse(
                    result,
                    response.f().a,
                    response.a(),
                    E2_2.c(response),
                    timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
