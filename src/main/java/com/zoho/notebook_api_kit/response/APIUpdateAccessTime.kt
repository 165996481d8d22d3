/*
 * Decodes code, status and message; any absent key leaves its field null.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
internal data class APIUpdateAccessTime(
    val code: Int? = null,
    val status: String? = null,
    val message: String? = null
)
