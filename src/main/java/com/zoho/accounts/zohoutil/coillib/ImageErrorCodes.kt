package com.zoho.accounts.zohoutil.coillib

/**
 * Why an account photo could not be loaded.
 */
enum class ImageErrorCodes {
    NO_USER,
    TOKEN_ERROR,
    NETWORK_ERROR,
    DECODE_ERROR
}
