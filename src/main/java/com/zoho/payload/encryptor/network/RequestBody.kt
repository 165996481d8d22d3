/*
 * JSON request body of four string fields, which kotlinx serialization encodes despite their being
 * private.
 */
package com.zoho.payload.encryptor.network

import kotlinx.serialization.Serializable

@Serializable
data class RequestBody(
    private val scope: String,
    private val algorithm: String,
    private val size: String,
    private val data: String
)
