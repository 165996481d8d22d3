/*
 * Serializable pair of optional content and query strings, null when absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class Content(
    val content: String? = null,
    val query: String? = null
)
