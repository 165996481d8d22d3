/*
 * Defines the handshake call that ApiImpl implements; customParams defaults to null, and the empty
 * companion allows extensions.
 */
package com.zoho.payload.encryptor.network

import android.content.Context
import com.zoho.payload.encryptor.model.HandshakeResponse

interface ApiService {
    fun performHandshake(
        context: Context,
        baseURL: String,
        scope: String,
        publicKey: String,
        customParams: Map<String, String>? = null
    ) : HandshakeResponse

    companion object
}
