/*
 * Holds the key tags, server base URL, scope and optional extra parameters used for the handshake
 * and encryption.
 */
package com.zoho.payload.encryptor.model

data class ZCryptConfig(
    var keystoreTag: String,
    var clientPublicKeyTag: String,
    var serverPublicKeyTag: String,
    var baseURL: String,
    var scope: String,
    var customParams: HashMap<String, String>? = null
)
