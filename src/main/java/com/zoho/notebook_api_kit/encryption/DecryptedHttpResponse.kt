package com.zoho.notebook_api_kit.encryption

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import kotlin.coroutines.CoroutineContext

/**
 * Wrapper around HttpResponse that provides decrypted content.
 * 
 * Since the decrypted content is a ByteArray and we need a ByteReadChannel,
 * we wrap the original response and override the content channel.
 */
@OptIn(InternalAPI::class)
internal class DecryptedHttpResponse(
    originalResponse: HttpResponse,
    private val decryptedData: ByteArray
) : HttpResponse() {
    /**
     * Every property except the body is copied from the original response, so status, headers and
     * timings match what the server sent.
     */
    override val call: HttpClientCall = originalResponse.call
    override val status: HttpStatusCode = originalResponse.status
    override val version: HttpProtocolVersion = originalResponse.version
    override val requestTime: GMTDate = originalResponse.requestTime
    override val responseTime: GMTDate = originalResponse.responseTime
    override val headers: Headers = originalResponse.headers
    /**
     * Reusing the original coroutine context ties this wrapper to the job of the original call.
     */
    override val coroutineContext: CoroutineContext = originalResponse.coroutineContext
    
    /**
     * Provides the decrypted content as a ByteReadChannel.
     * The channel is created once from the decrypted bytes.
     */
    override val rawContent: ByteReadChannel = ByteReadChannel(decryptedData)
    
    /**
     * Creates a new channel over the decrypted content.
     */
    fun createDecryptedChannel(): ByteReadChannel = ByteReadChannel(decryptedData)
}
