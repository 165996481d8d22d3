/*
 * Maps snake_case JSON keys onto an email, full name and display name.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let any of the three keys be absent.
 */
@Serializable
data class CreatedBy(
    @SerialName("email_id")
    val emailId: String? = null,
    @SerialName("full_name")
    val fullName: String? = null,
    @SerialName("display_name")
    val displayName : String? = null
)
