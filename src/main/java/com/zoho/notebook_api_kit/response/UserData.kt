/*
 * Describes one user's sharing details, decoded from JSON by kotlinx.serialization. Nested
 * ZNShareUser values describe the sharer and the owner, and expiry and share times stay raw
 * strings.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields are var in a plain class, so decoded values can be changed afterwards and equality is by
 * reference. A missing is_new_contact becomes false, but a missing is_shared_private stays null,
 * so only the latter can record absence.
 */
@Serializable
class UserData(
    @SerialName("email_id") var emailId: String? = null,
    var permission: String? = null,
    var zuid: String? = null,
    @SerialName("full_name") var fullName: String? = null,
    @SerialName("display_name") var displayName: String? = null,
    @SerialName("shared_type") var sharedType: String? = null,
    @SerialName("expiry_time") var expiryTime: String? = null,
    @SerialName("shared_time") var sharedTime: String? = null,
    @SerialName("is_new_contact") var isNewContact: Boolean = false,
    @SerialName("shared_by_user_details") var sharedByUserDetails: ZNShareUser? = null,
    @SerialName("owner_user_details") var ownerUserDetails: ZNShareUser? = null,
    @SerialName("is_shared_private") var isSharedPrivate: Boolean? = null,
    @SerialName("public_shared_url") var publicSharedUrl: String? = null,
) : BaseResponse()
