/*
 * Expression-bodied counterpart of the HTML helper that always throws the prefixed validation
 * Exception.
 */
package com.zoho.notebook_api_kit.network

internal suspend fun downloadResourceValidationFailure(message: String): Nothing = throw Exception("UDServer download validation failed: $message")
