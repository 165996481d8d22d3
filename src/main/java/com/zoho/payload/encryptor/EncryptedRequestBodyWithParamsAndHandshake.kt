package com.zoho.payload.encryptor

import com.zoho.payload.encryptor.model.HandshakeResponse

/**
 * An encrypted multipart request (null when the handshake failed) and the handshake behind it.
 */
data class EncryptedRequestBodyWithParamsAndHandshake(
    val encryptedData: EncryptedRequestBodyWithParams?,
    val handshake: HandshakeResponse
)
