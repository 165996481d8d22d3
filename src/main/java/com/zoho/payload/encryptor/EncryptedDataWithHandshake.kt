/*
 * Couples optional EncryptedData with the HandshakeResponse returned alongside it.
 */
package com.zoho.payload.encryptor

import com.zoho.payload.encryptor.model.HandshakeResponse

data class EncryptedDataWithHandshake(val encryptedData: EncryptedData?,
                                      val handshake: HandshakeResponse)
