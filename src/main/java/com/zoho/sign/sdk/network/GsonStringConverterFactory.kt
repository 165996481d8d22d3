/*
 * Lets Retrofit send String request parameters as plain-text bodies without JSON encoding. Any
 * other type gets null, so Retrofit moves on to its later converter factories.
 */
package com.zoho.sign.sdk.network

import java.lang.reflect.Type

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * This class provides a converter from plain text to a Request Body.
 *
 * @suppress
 */
class GsonStringConverterFactory : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? = when {
        // Only an exact String type matches, and the text is written as-is rather than
        // JSON-quoted.
        String::class.java == type-> Converter<String, RequestBody> { value -> value.toRequestBody(MEDIA_TYPE) }

        else -> null
    }

    companion object {

        /**
         * The media type is parsed once and shared by every body this factory builds.
         */
        private val MEDIA_TYPE: MediaType? = "text/plain".toMediaTypeOrNull()
    }
}
