/*
 * Holds an optional encrypted byte body next to a header string, with hand-written equals,
 * hashCode and toString. toString prints the body bytes through Arrays.toString instead of an
 * array reference.
 */
package com.zoho.payload.encryptor

import java.util.Arrays

class EncryptedByteData {
    private var body: ByteArray? = null
    private lateinit var header:String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EncryptedByteData) return false

        // body is compared by reference, as a data class does for arrays
        if (body != other.body) return false
        if (header != other.header) return false

        return true
    }

    override fun hashCode(): Int {
        // A null body contributes 0, which is then mixed with the header hash using the usual 31
        // multiplier.
        var result = body?.contentHashCode() ?: 0
        result = 31 * result + header.hashCode()
        return result
    }

    override fun toString(): String {
        return "EncryptedByteData(body=" + Arrays.toString(body) + ", header=" + header + ")"
    }
}
