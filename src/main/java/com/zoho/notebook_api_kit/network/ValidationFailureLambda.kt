/*
 * Holds a message and throws it as a download validation failure.
 */
package com.zoho.notebook_api_kit.network

class ValidationFailureLambda(private val message: String) {
    suspend fun invoke(): Nothing {
        throw (Exception("Docs download validation failed: ${message}"))
    }
}
