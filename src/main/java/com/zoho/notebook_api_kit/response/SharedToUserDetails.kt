package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user an activity's share went to. */
@Serializable
data class SharedToUserDetails(
    @SerialName("display_name")
    val displayName: String? = null,
    @SerialName("email_id")
    val emailId: String? = null,
    @SerialName("full_name")
    val fullName: String? = null,
    val zuid: String? = null,
)
