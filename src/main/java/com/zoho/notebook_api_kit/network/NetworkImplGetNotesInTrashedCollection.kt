/*
 * Fetches note cards from the fixed path "trash/collections/null" and reports them through
 * onSuccess or onError. Parsing follows the same two routes as the migration status request. The
 * one difference is that the encrypted body is obtained with getBodyDecrypted<String>() instead of
 * by reading the decrypted channel.
 */
package com.zoho.notebook_api_kit.network

import Rc.a_2
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NoteCardListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import api.responsemeta.E2_2
import api.jsonfactory.H6_2
import kotlin.reflect.typeOf

suspend fun NetworkImpl.getNotesInTrashedCollection(
    onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
    onError: suspend (Exception) -> Unit
) {
    try {

        // The "null" segment is part of the literal URL, not an interpolated value.
        val response = sendRequestWithBody(
            url = "trash/collections/null",
            configure = RequestMethodConfigurer(29)
        )

        val duration = response.e().i - response.d().i
        val parsedData = if (response is DecryptedHttpResponse) {
            // The decrypted body is read as the JSON string.
            val decryptedJson = response.getBodyDecrypted<String>()
            try {
                H6_2.a { }
                    .a(NoteCardListResponse.serializer(), decryptedJson)
            } catch (e: Exception) {
                throw IllegalArgumentException(
                    "Failed to deserialize decrypted JSON to ${NoteCardListResponse::class.simpleName}: ${e.message}", e
                )
            }
        } else {
            val kType = try {
                typeOf<NoteCardListResponse>()
            } catch (e: Throwable) {
                null
            }
            // The reader's result is cast, so a value of another type fails with
            // ClassCastException and reaches the error handler.
            response.b().a(a_2(NoteCardListResponse::class, kType)) as NoteCardListResponse
        }

        val statusCode = response.f().a
        val headers = response.a()
        val meta = E2_2.c(response)
        onSuccess(SuccessResponse(parsedData, statusCode, headers, meta, duration, true, 100))

    } catch (e: Exception) {
        // Every Exception ends up here, including serializer errors and exceptions thrown by
        // onSuccess. Throwables that are not Exceptions propagate to the caller.
        NetworkUtil.handleException(e, onError)
    }
}
