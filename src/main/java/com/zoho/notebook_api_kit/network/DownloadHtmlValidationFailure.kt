/*
 * Turns a validation message into a thrown Exception carrying a UD server prefix.
 */
package com.zoho.notebook_api_kit.network

internal suspend fun downloadHtmlValidationFailure(message: String): Nothing {
    throw Exception("UDServer download validation failed: $message")
}
