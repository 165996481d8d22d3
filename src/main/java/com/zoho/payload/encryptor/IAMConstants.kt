package com.zoho.payload.encryptor

/**
 * Names of the handshake's request parameters and response fields, and the stored expiry key.
 */
object IAMConstants {
    const val scope = "scope"
    const val algorithm = "algorithm"
    const val rsaAlgorithmName = "RSA"
    const val sizeKey = "size"
    const val sizeValue = "2048"
    const val dataKey = "data"
    const val clientPublicKeyKey = "client_public_key"
    const val serverPublicKeyKey = "server_public_key"
    const val iamServerPublicKeyKey = serverPublicKeyKey
    const val clientExpiryKey = "client_public_key_expiry"
}

/**
 * The outcomes a handshake reports besides a fresh server key.
 */
enum class IAMCryptErrorCodes {
    valid_client_public_key,
    handshake_failrue
}
