/*
 * Decoded by kotlinx.serialization, and any missing key leaves its field null.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ZNShareUser(
    @SerialName("email_id")var emailId: String? = null,
    var zuid: String? = null,
    @SerialName("full_name")var fullName: String? = null,
    @SerialName("display_name")var displayName: String? = null
)
