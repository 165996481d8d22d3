/*
 * Turns a c_2 response into an exception or a normal return, based on it.f().a. A value above 206
 * throws ErrorException with a decoded ErrorResponse, or EmptyException if decoding fails. A value
 * of exactly 204 throws NoContentException, and every other value returns normally.
 */
package com.zoho.notebook_api_kit.di

import Dc.b
import Dc.c_2
import Rc.a_2
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.ResponseType
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.ErrorResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import ee.d_2
import kotlin.reflect.typeOf
import kotlin.text.Charsets

suspend fun validateHttpResponse(
    it: c_2,
    responseType: ResponseType
) {

    println(it.a().toString())

    // any status above 206 carries an error body
    if (it.f().a > 206) {

        val error = try {
            // A STRING response that is not a DecryptedHttpResponse is read as UTF-8 text and
            // parsed with d_2.d. A decrypted response goes to getBodyDecrypted whatever the type,
            // and any other response goes through it.b().a with a_2 type info.
            if (responseType == ResponseType.STRING && it !is DecryptedHttpResponse) {
                val bodyStr = if (it is DecryptedHttpResponse) {
                    ""
                } else {
                    it.b(Charsets.UTF_8)
                }
                d_2.d.a(
                    ErrorResponse.serializer(),
                    bodyStr,
                )
            } else {
                if (it is DecryptedHttpResponse) {
                    it.getBodyDecrypted<ErrorResponse>()
                } else {
                    it.b().a(
                        a_2(
                            ErrorResponse::class,
                            try {
                                // If typeOf throws, the a_2 is built with a null type and only the
                                // KClass.
                                typeOf<ErrorResponse>()
                            } catch (e: Throwable) {
                                null
                            }
                        )
                    ) as ErrorResponse
                }
            }
        } catch (e: Exception) {
            // Any Exception from the decoding paths, such as a malformed body, ends here, so
            // ErrorException is thrown only when an ErrorResponse was actually produced.
            throw NetworkUtil.ResponseException.EmptyException(it)
        }

        throw NetworkUtil.ResponseException.ErrorException(
            error,
            it
        )
    }

    // This is reached only for values of 206 or below, so 204 throws while 200, 201 or 206 return
    // normally.
    if (it.f().a == 204) {
        throw NetworkUtil.ResponseException.NoContentException(it)
    }
}
