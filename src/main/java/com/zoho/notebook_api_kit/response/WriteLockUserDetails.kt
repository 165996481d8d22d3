/*
 * Holds the email, zuid, full name and display name from the writelock_user_details object, and
 * keeps null for any key the JSON omits.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WriteLockUserDetails(
    @SerialName("email_id") val emailId: String? = null,
    @SerialName("zuid") val zuid: String? = null,
    @SerialName("full_name") val fullName: String? = null,
    @SerialName("display_name") val displayName: String? = null
)
