package com.zoho.payload.encryptor

/**
 * Why a payload encryption step failed.
 */
enum class ZIAMCryptCause {
    NETWORK_ON_MAIN_THREAD,
    KEY_GENERATION_ERROR,
    HEADER_DECRYPTION_ERROR,
    DECRYPTION_ERROR
}

/**
 * Thrown by the payload encryption library; cryptCause tells the failed step, the wrapped
 * exception (if any) the underlying error.
 */
class ZIAMCryptException(val cryptCause: ZIAMCryptCause, exception: Exception? = null) :
    Exception(cryptCause.name, exception)
