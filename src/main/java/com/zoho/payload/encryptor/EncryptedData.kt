/*
 * Encrypted body text, which may be null, with its required header string.
 */
package com.zoho.payload.encryptor

data class EncryptedData(val body: String?,
                         val header: String)
