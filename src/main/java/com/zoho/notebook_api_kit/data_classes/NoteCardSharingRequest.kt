/*
 * Groups four optional sharing settings, each defaulting to null and mapped to a snake_case key
 * when serialized.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only permission and expiryTime can be reassigned after construction.
 */
@Serializable
internal data class NoteCardSharingRequest constructor(
    @SerialName("permission")
    var permission: Int? = null,
    @SerialName("is_shared_public")
    val isSharedPublic: Boolean? = null,
    @SerialName("shared_time")
    val sharedTime: Long? = null,
    @SerialName("expiry_time")
    var expiryTime: Long? = null
)
