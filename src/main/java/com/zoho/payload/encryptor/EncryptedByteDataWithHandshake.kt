/*
 * Pairs optional EncryptedByteData with the HandshakeResponse it came with. Equality goes through
 * EncryptedByteData.equals and HandshakeResponse's own equals.
 */
package com.zoho.payload.encryptor

import com.zoho.payload.encryptor.model.HandshakeResponse

class EncryptedByteDataWithHandshake {
    private var encryptedData: EncryptedByteData? = null
    private lateinit var handshake:HandshakeResponse

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EncryptedByteDataWithHandshake) return false

        if (encryptedData != other.encryptedData) return false
        if (handshake != other.handshake) return false

        return true
    }

    override fun hashCode(): Int {
        // A null encryptedData counts as 0, then the handshake hash is folded in with 31.
        var result = encryptedData?.hashCode() ?: 0
        result = 31 * result + handshake.hashCode()
        return result
    }

    override fun toString(): String {
        return "EncryptedByteDataWithHandshake(encryptedData=$encryptedData, handshake=$handshake)"
    }
}
