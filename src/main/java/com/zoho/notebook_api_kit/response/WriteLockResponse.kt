/*
 * Decodes a write-lock response into user details, client details and an allowed size, each left
 * null when its JSON key is missing.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The snake_case JSON keys map to these properties through SerialName.
 */
@Serializable
data class WriteLockResponse(
    @SerialName("writelock_user_details") val writeLockUserDetails: WriteLockUserDetails? = null,
    @SerialName("writelock_client_details") val writeLockClientDetails: WriteLockClientDetails? = null,
    @SerialName("allowed_size") val allowedSize: Long? = null
) : BaseResponse()
