/*
 * Builds and executes one request on this client. It sets the method, rejects a null or empty
 * token or an empty endpoint with IllegalArgumentException, and sets the URL. It then adds the
 * caller's headers, the Authorization token and, when zuid is present, an X-ZUID header. The
 * caller's block runs last, so it can add to or change anything set before it.
 */
package com.zoho.notebook_api_kit.extensions

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement

import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod

suspend inline fun HttpClient.sendRequest(
    options: HttpMethod,
    headers: MutableMap<String, String>?,
    endpoint: String,
    authToken: String?,
    zuid: String?,
    crossinline block: HttpRequestBuilder.() -> Unit
): Any? {
    return HttpStatement(
        HttpRequestBuilder().apply {
            this.method = options
            if (authToken.isNullOrEmpty()) throw IllegalArgumentException("oAuth token cannot be null")
            if (endpoint.isEmpty()) throw IllegalArgumentException("URL cannot be Empty")
            url(endpoint)
            this.headers {
                headers?.forEach { (key, value) -> append(key, value) }
                // This is appended after the caller's headers, so an Authorization entry the
                // caller supplies sits alongside this value rather than being replaced.
                append(HttpHeaders.Authorization, authToken)
                if (zuid != null) append("X-ZUID", zuid)
            }
            block()
        }, this
    ).execute()
}
