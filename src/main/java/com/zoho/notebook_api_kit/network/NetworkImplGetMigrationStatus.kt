/*
 * Requests the migration status from the "migrate/check" endpoint and reports the result through
 * onSuccess or onError. The body is parsed in one of two ways. A DecryptedHttpResponse is read out
 * as JSON text and decoded with the MigrationStatusResponse serializer. Any other response goes
 * through the generic body reader, which is given the class and its reflected type.
 */
package com.zoho.notebook_api_kit.network

import Rc.a_2
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.MigrationStatusResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.utils.io.toByteArray
import api.responsemeta.E2_2
import api.jsonfactory.H6_2
import kotlin.reflect.typeOf

suspend fun NetworkImpl.getMigrationStatus(
    onSuccess: suspend (SuccessResponse<MigrationStatusResponse>) -> Unit,
    onError: suspend (Exception) -> Unit
) {
    try {

        val response = sendRequestWithBody(
            url = "migrate/check",
            configure = RequestMethodConfigurer(0)
        )

        val duration = response.e().i - response.d().i
        val parsedData = if (response is DecryptedHttpResponse) {
            // The decrypted body is read as text.
            val decryptedJson = response.createDecryptedChannel().toByteArray().decodeToString()
            // A decoding failure is rewrapped as IllegalArgumentException with the original as its
            // cause, and the outer catch then passes it on.
            try {
                H6_2.a { }
                    .a(MigrationStatusResponse.serializer(), decryptedJson)
            } catch (e: Exception) {
                throw IllegalArgumentException(
                    "Failed to deserialize decrypted JSON to ${MigrationStatusResponse::class.simpleName}: ${e.message}", e
                )
            }
        } else {
            // If typeOf throws, the reader still receives the class, with a null type.
            val kType = try {
                typeOf<MigrationStatusResponse>()
            } catch (e: Throwable) {
                null
            }
            response.b().a(a_2(MigrationStatusResponse::class, kType)) as MigrationStatusResponse
        }

        val statusCode = response.f().a
        val headers = response.a()
        val meta = E2_2.c(response)
        // onSuccess runs inside the try, so an exception it throws also goes to
        // NetworkUtil.handleException.
        onSuccess(SuccessResponse(parsedData, statusCode, headers, meta, duration, true, 100))

    } catch (e: Exception) {
        NetworkUtil.handleException(e, onError)
    }
}
