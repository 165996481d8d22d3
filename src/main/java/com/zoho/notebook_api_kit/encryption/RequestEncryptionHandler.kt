/*
 * Acts as a Ktor request configuration lambda. It first applies the caller's block, then,
 * depending on the configured HTTP method, swaps the plain query and/or body for encrypted
 * versions from PayloadEncryptionUtil and attaches WAF headers through WafHeadersSetter. GET
 * encrypts only the query. POST, PUT, PATCH and DELETE encrypt a multipart body, or else a text or
 * byte body together with the query. Any other method leaves the request as the block built it,
 * and so does a null result from the util.
 */
package com.zoho.notebook_api_kit.encryption

import com.zoho.notebook_api_kit.encryption.PayloadEncryptionUtil.Companion.QUERY_STRING
import com.zoho.notebook_api_kit.encryption.PayloadEncryptionUtil.Companion.REQUEST_BODY
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.InternalAPI
import io.ktor.utils.io.availableForRead
import io.ktor.utils.io.readFully
import io.ktor.utils.io.toByteArray
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okio.Buffer

/**
 * Encrypts Ktor [HttpRequestBuilder] payloads (URL query params, request body, multipart) and sets WAF headers.
 */
@OptIn(InternalAPI::class)
class RequestEncryptionHandler(
    private val block: HttpRequestBuilder.() -> Unit,
    private val encryptionMode: HttpMethod,
    private val encryptionUtil: PayloadEncryptionUtil,
    private val encryptionHelper: AndroidEDCEncryptionHelper
    ) : (HttpRequestBuilder) -> Unit {
    /**
     * The block must run first so that the URL and body it sets are what gets encrypted.
     */
    override fun invoke(builder: HttpRequestBuilder) {
        block(builder)
        if (encryptionMode == HttpMethod.Get) {

            val fullUrlString = builder.url.buildString()
            var queryParams: String? = null

            if (fullUrlString.contains("?")) {
                queryParams = fullUrlString.substring(fullUrlString.indexOf("?") + 1)
            }

            if (!queryParams.isNullOrEmpty()) {
                val params = queryParams.split("&").filter { it.contains("=") }.associate {
                    val (key, value) = it.split("=", limit = 2)
                    key to value
                }

                // This call is not wrapped in a try, so a main-thread ZIAMCryptException or a
                // handshake failure propagates out of invoke.
                val encryptedData = encryptionUtil.encryptData(queryParams)
                encryptedData?.let { data ->
                    val header = data.header
                    // Replace the plain query parameters with the encrypted query string
                    try {
                        builder.url.parameters.clear()
                        builder.url("${builder.url.buildString()}?${data.body}")
                    } catch (ex: Exception) {
                    }
                    // Variant 0 requires a non-null header key.
                    builder.headers(WafHeadersSetter(header, encryptionUtil, 0))
                }
            }
        } else if (encryptionMode == HttpMethod.Delete || encryptionMode == HttpMethod.Post || encryptionMode == HttpMethod.Put || encryptionMode == HttpMethod.Patch) {
            val fullUrlString = builder.url.buildString()

            var queryParams: String? = null

            if (fullUrlString.contains("?")) {
                queryParams = fullUrlString.substring(fullUrlString.indexOf("?") + 1)
            }
            val contentBody = builder.body
            if (contentBody is MultiPartFormDataContent) {
                // Any exception in the multipart path, including the main-thread crypt exception,
                // is swallowed, and the original unencrypted body stays in place.
                try {
                    // Synchronously collect the multipart data
                    val channel = ByteChannel(true)
                    // The writer runs in a child coroutine while toByteArray suspends reading, so
                    // both take turns on runBlocking's single thread. The calling thread stays
                    // blocked until the whole body has been copied.
                    val bytes = runBlocking {
                        launch {
                            contentBody.writeTo(channel)
                            // The channel must be closed after writing, because toByteArray
                            // reads until the channel is closed.
                            channel.close()
                        }
                        channel.toByteArray()
                    }

                    val contentType = contentBody.contentType

                    val okHttpRequestBody =
                        AndroidEDCEncryptionHelper.buildMultipartBody(bytes, contentType)

                    // An empty query is passed as null.
                    val multipartBodyPart = encryptionUtil.encryptMultipartRequest(if(queryParams.isNullOrEmpty()) null else queryParams, okHttpRequestBody)


                    if (multipartBodyPart!= null) {
                        val encryptedHeader = multipartBodyPart.header
                        val actualMultipartBody = multipartBodyPart.body
                        val encryptedParams = multipartBodyPart.encryptedParams
                        // Only a non-empty encrypted query replaces the original. Otherwise the
                        // plain query stays on the URL.
                        if (encryptedParams?.isNotEmpty() == true) {
                            try {
                                builder.url("${fullUrlString.substringBefore("?")}?${multipartBodyPart.encryptedParams}")
                            } catch (ex: Exception) {
                            }
                        }

                        // The encrypted OkHttp body is serialized into an okio Buffer and copied
                        // out as bytes so that Ktor can send it as ByteArrayContent. Its own
                        // content type is reused, defaulting to multipart/form-data.
                        if (actualMultipartBody != null) {
                            val buffer = Buffer()
                            actualMultipartBody.writeTo(buffer)
                            val bodyBytes = buffer.readByteArray(buffer.size)

                            val mediaTypeString = actualMultipartBody.contentType()?.toString() ?: "multipart/form-data"

                            val contentType = ContentType.parse(mediaTypeString)

                            val encryptedBody = ByteArrayContent(bodyBytes, contentType)
                            builder.body = encryptedBody
                            // bodyType is cleared because the new body no longer matches the type
                            // the block declared.
                            builder.bodyType = null
                            builder.headers(WafHeadersSetter(encryptedHeader, encryptionUtil, 1))
                        }
                    }
                } catch (ex: Exception) {
                }
            } else {
                // TextContent is a subclass of ByteArrayContent, so it is read through bytes(). A
                // ReadChannelContent is drained while blocking, and exceptions from it are not
                // caught.
                val bodyBytes: ByteArray? = if (contentBody is OutgoingContent.ReadChannelContent) {
                    runBlocking { contentBody.readFrom().toByteArray() }
                } else if (contentBody is OutgoingContent.ByteArrayContent) {
                    contentBody.bytes()
                } else {
                    // Read whatever is available from a fresh channel
                    try {
                        // This channel is new and never written to, so availableForRead is 0 and
                        // the result is an empty array.
                        val channel = ByteChannel(true)
                        runBlocking { channel.flush() }
                        val readBytes = ByteArray(channel.availableForRead)
                        runBlocking { channel.readFully(readBytes) }
                        readBytes
                    } catch (ex: Exception) {
                        null
                    }
                }
                if (bodyBytes != null) {
                    val encryptedMap = String(bodyBytes, Charsets.UTF_8)
                    // An empty body is skipped here, so such requests go out unchanged.
                    if (encryptedMap.isNotEmpty()) {
                        // This call is not inside a try, so the main-thread exception from
                        // encryptRequestMap propagates.
                        val encryptedDataMap = encryptionUtil.encryptRequestMap(if(queryParams.isNullOrEmpty()) null else queryParams, encryptedMap)
                        if (encryptedDataMap!=null) {
                            val encryptedHeader = encryptedDataMap.header
                            // A missing body entry becomes an empty string.
                            val encryptedBody = encryptedDataMap.encryptedMap?.let { map -> map[REQUEST_BODY] ?: ""} ?: ""
                            if (!queryParams.isNullOrEmpty()) {
                                val encryptedQueryString = encryptedDataMap.encryptedMap?.let { map -> map[QUERY_STRING] ?: "" }
                                encryptedQueryString?.takeIf { it.isNotEmpty() }?.let { queryString ->
                                    try {
                                        builder.url("${fullUrlString.substringBefore("?")}?${queryString}")
                                    } catch (ex: Exception) {
                                    }
                                }
                            }
                            // The encrypted body is always sent as JSON text, whatever the
                            // original content type was.
                            val encryptedBodyString = TextContent(encryptedBody, ContentType.Application.Json)
                            builder.body = encryptedBodyString
                            builder.bodyType = null
                            builder.headers(WafHeadersSetter(encryptedHeader, encryptionUtil, 2))
                        }
                    }
                } else if (encryptionMode == HttpMethod.Delete) {
                    // Runs only when bodyBytes is null. It encrypts just the query, as the GET
                    // path does, and rebuilds the URL by cutting the original string at '?'.
                    if (!queryParams.isNullOrEmpty()) {
                        val encryptedData = encryptionUtil.encryptData(queryParams)
                        encryptedData?.let { data ->
                            val encryptedHeader = data.header
                            try {
                                builder.url("${fullUrlString.substringBefore("?")}?${data.body}")
                            } catch (ex: Exception) {
                            }
                            // Variant 3 also requires a non-null header key.
                            builder.headers(WafHeadersSetter(encryptedHeader, encryptionUtil, 3))
                        }
                    }
                }
            }
        }
    }
}
