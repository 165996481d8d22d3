package com.zoho.notebook_api_kit.network

/**
 * Returns Nothing, so callers can treat a validation failure as never returning.
 */
internal fun downloadValidationFailure(message: String): Nothing {
    throw Exception("Shared resource download validation failed: $message")
}
