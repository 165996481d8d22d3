/*
 * Decodes EmailAddress entries under email_addresses; an absent key leaves the list null, not
 * empty.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailListResponse(
    @SerialName("email_addresses")
    private val emailAddresses: MutableList<EmailAddress>? = null,
) : BaseResponse()
