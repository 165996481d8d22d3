/*
 * Encrypted values keyed by name, plus a header; both default to null.
 */
package com.zoho.payload.encryptor

data class EncryptedDataMap(val encryptedMap: Map<String, String>? = null,
                            val header: String? = null)
