/*
 * Couples an optional EncryptedDataMap with the HandshakeResponse returned alongside it.
 */
package com.zoho.payload.encryptor

import com.zoho.payload.encryptor.model.HandshakeResponse

data class EncryptedDataMapWithHandshake(val encryptedData: EncryptedDataMap?,
                                         val handshake: HandshakeResponse)
