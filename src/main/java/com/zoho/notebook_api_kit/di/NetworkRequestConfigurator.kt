/*
 * Builds the small configuration blocks used around Ktor requests. An integer selector chooses the
 * block: header-name checks for log sanitizing, JSON and logging settings, query-parameter setup,
 * download or upload progress listeners, or a multipart body. A caller makes an instance with a
 * fixed selector and passes it wherever a one-argument function is expected. Each branch casts the
 * argument to the type its selector expects, so the instance only works with the matching
 * receiver. Some branches create further instances with other selectors and run them inside Ktor
 * builders, so those inner selectors are coupled to the outer ones.
 */
package com.zoho.notebook_api_kit.di

import io.ktor.http.parameters
import com.zoho.notebook_api_kit.network.CoverThumbnailProgressListener
import com.zoho.notebook_api_kit.network.CoverUploadProgressListener
import com.zoho.notebook_api_kit.network.QueryParameterSetter
import com.zoho.notebook_api_kit.network.ShareCoverDownloadProgressListener
import com.zoho.notebook_api_kit.response.CoverResponse
import io.ktor.client.plugins.onDownload
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.setBody
import io.ktor.http.ParametersBuilder
import io.ktor.utils.io.ByteReadChannel
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonBuilder
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig

/**
 * Request, logging and serialization blocks; [selector] picks the block that [invoke] runs.
 */
class NetworkRequestConfigurator(@JvmField val selector: Int) : Function1<Any?, Any?> {

    // The request is not kept; only the selector decides the block.
    constructor(request: HttpRequestBuilder, selector: Int) : this(selector)

    /**
     * Selectors 0 and 1 return a Boolean, and the configuration branches return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                val header = p1 as String
                // The match is exact and case-sensitive, so "authorization" in lower case gives
                // false. NotebookDiConfigurator passes selectors 0 and 1 to sanitizeHeader.
                return header == "Authorization"
            }
            1 -> {
                val header = p1 as String
                return header == "X-ZOHO-Request-From"
            }
            2 -> {
                val json = p1 as JsonBuilder
                // ignoreUnknownKeys lets the parser accept JSON fields that the target class does
                // not declare. isLenient accepts relaxed JSON syntax instead of rejecting it.
                json.ignoreUnknownKeys = true
                json.isLenient = true
                return Unit
            }
            3 -> {
                val config = p1 as LoggingConfig
                // Selectors 3, 4 and 5 set the same HEADERS level, which logs request lines and
                // headers but not bodies.
                config.level = LogLevel.HEADERS
                return Unit
            }
            4 -> {
                val config = p1 as LoggingConfig
                config.level = LogLevel.HEADERS
                return Unit
            }
            5 -> {
                val config = p1 as LoggingConfig
                config.level = LogLevel.HEADERS
                return Unit
            }
            6, 7, 8, 13, 14 -> {
                // The cast is the only work done here: these selectors check the receiver type and
                // leave the request unchanged.
                p1 as HttpRequestBuilder
                return Unit
            }
            9 -> {
                val request = p1 as HttpRequestBuilder
                // The number given to QueryParameterSetter picks its own block: selector 9 uses 0,
                // 12 uses 1, 17 uses 2, 16 uses 3, 21 uses 4 and 23 uses 5.
                parameters(QueryParameterSetter(request, 0))
                return Unit
            }
            10, 11, 19 -> {
                p1 as HttpRequestBuilder
                return Unit
            }
            12 -> {
                val request = p1 as HttpRequestBuilder
                parameters(QueryParameterSetter(request, 1))
                return Unit
            }
            15 -> {
                val request = p1 as HttpRequestBuilder
                // The listener gets ByteReadChannel.Empty and a fresh LongRef, so each configured
                // request starts with its own counter at zero.
                val channel = ByteReadChannel.Empty
                request.onDownload(CoverThumbnailProgressListener(channel, Ref.LongRef()))
                return Unit
            }
            16 -> {
                val request = p1 as HttpRequestBuilder
                parameters(QueryParameterSetter(request, 3))
                return Unit
            }
            17 -> {
                val request = p1 as HttpRequestBuilder
                parameters(QueryParameterSetter(request, 2))
                return Unit
            }
            18 -> {
                val request = p1 as HttpRequestBuilder
                val channel = ByteReadChannel.Empty
                // This matches selector 15, with the share-cover listener in place of the
                // thumbnail one.
                request.onDownload(ShareCoverDownloadProgressListener(channel, Ref.LongRef()))
                return Unit
            }
            20 -> {
                // Multipart cover upload with an upload progress listener
                val request = p1 as HttpRequestBuilder
                // formData runs a second instance with selector 22 against its FormBuilder to
                // build the parts, before setBody receives the content.
                request.setBody(MultiPartFormDataContent(formData { NetworkRequestConfigurator(22).invoke(this) }))
                val response = CoverResponse()
                // This listener reports the upload's progress to no callback.
                val listener = CoverUploadProgressListener(response, Ref.LongRef()) {}
                // onUpload attaches the listener to this request alone. The fresh CoverResponse
                // and LongRef are not shared with other requests.
                request.onUpload(listener)
                return Unit
            }
            21 -> {
                val request = p1 as HttpRequestBuilder
                parameters(QueryParameterSetter(request, 4))
                return Unit
            }
            22 -> {
                // The form block always fails with a null reference.
                p1 as FormBuilder
                throw NullPointerException()
            }
            23 -> {
                val request = p1 as HttpRequestBuilder
                parameters(QueryParameterSetter(request, 5))
                return Unit
            }
            24 -> {
                val request = p1 as HttpRequestBuilder
                // Selectors 24, 25 and 26 hand off to 29, 27 and 28. All three land in the final
                // ParametersBuilder block.
                parameters { NetworkRequestConfigurator(request, 29).invoke(this) }
                return Unit
            }
            25 -> {
                val request = p1 as HttpRequestBuilder
                parameters { NetworkRequestConfigurator(request, 27).invoke(this) }
                return Unit
            }
            26 -> {
                val request = p1 as HttpRequestBuilder
                parameters { NetworkRequestConfigurator(request, 28).invoke(this) }
                return Unit
            }
            else -> {
                // The parameter blocks always fail with a null reference.
                p1 as ParametersBuilder
                throw NullPointerException()
            }
        }
    }
}
