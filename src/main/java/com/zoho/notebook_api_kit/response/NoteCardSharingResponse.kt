/*
 * Sharing details for a note card, decoded alongside whatever fields BaseResponse adds.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both times are Long values, and snake_case keys map to camelCase properties.
 */
@Serializable
data class NoteCardSharingResponse(
    @SerialName("shared_time")
    var sharedTime: Long? = null,
    @SerialName("expiry_time")
    var expiryTime: Long? = null,
    var permission: String? = null,
    @SerialName("public_shared_url")
    var publicSharedUrl: String? = null
) : BaseResponse()
