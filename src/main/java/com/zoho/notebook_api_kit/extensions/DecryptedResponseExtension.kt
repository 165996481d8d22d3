/*
 * Picks the body channel for a response: a DecryptedHttpResponse streams its decrypted content,
 * and any other response streams its raw body.
 */
package com.zoho.notebook_api_kit.extensions

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.ByteReadChannel

import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse

suspend fun HttpResponse.readBody(): ByteReadChannel {
    return if (this is DecryptedHttpResponse) {
        createDecryptedChannel()
    } else {
        bodyAsChannel()
    }
}
