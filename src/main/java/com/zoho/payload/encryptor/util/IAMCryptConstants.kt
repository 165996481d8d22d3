/*
 * Holds a single key-status string that is visible only within this class.
 */
package com.zoho.payload.encryptor.util

class IAMCryptConstants {
    // Key Status
    private val CLIENT_PUBLIC_KEY_EXPIRED         = "client_public_key_expired"
}
