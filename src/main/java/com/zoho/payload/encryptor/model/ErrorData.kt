/*
 * Pairs an IAMCryptErrorCodes value with an optional causing exception.
 */
package com.zoho.payload.encryptor.model

import com.zoho.payload.encryptor.IAMCryptErrorCodes

data class ErrorData(var error: IAMCryptErrorCodes, var exception: Exception?)
