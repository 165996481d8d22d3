/*
 * Serializable list of users to share with; users must be given, while sharedTime (key
 * "shared_time") may stay null.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.zoho.notebook_api_kit.response.UserData

@Serializable
data class ShareUserListRequest(
    @SerialName("shared_time")
    var sharedTime: Long? = null,
    var users: List<UserData>
)
