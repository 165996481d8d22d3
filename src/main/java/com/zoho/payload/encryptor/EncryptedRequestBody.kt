/*
 * Holds an optional OkHttp RequestBody with a header string. Equality and hashing use
 * RequestBody's own equals and hashCode, combined with the header.
 */
package com.zoho.payload.encryptor

import okhttp3.RequestBody

class EncryptedRequestBody {
    private var body : RequestBody? = null
    private lateinit var header:String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EncryptedRequestBody) return false

        if (body != other.body) return false
        if (header != other.header) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 when body is null.
        var result = body.hashCode()
        result = 31 * result + header.hashCode()
        return result
    }

    override fun toString(): String {
        return "EncryptedRequestBody(body=$body, header=$header)"
    }
}
