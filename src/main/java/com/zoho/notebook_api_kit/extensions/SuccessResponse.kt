/*
 * Bundles a typed response value with HTTP metadata such as status, headers, content type, timing
 * and transfer progress.
 */
package com.zoho.notebook_api_kit.extensions

import io.ktor.http.ContentType
import io.ktor.http.Headers

/**
 * Because T is declared out, a response of a subtype can be used where a supertype is expected.
 */
data class SuccessResponse<out T>(
    private val response: T,
    val status: Int = -1,
    val headers: Headers = Headers.Empty,
    val contentType: ContentType? = ContentType.Any,
    val timeTaken: Long = -1,
    val isTransferCompleted: Boolean = false,
    val progress: Int = 0,
    val tempFilePath: String? = null,
    val contentLength: Long? = null
) {
    /**
     * The constructor property is private, so this getter is the only way to read the value.
     */
    fun getResponse(): T = response
}
