/*
 * Holds organisation details decoded by kotlinx.serialization, with snake_case JSON keys mapped to
 * mutable properties.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a missing key leaves that property null rather
 * than failing decoding.
 */
@Serializable
class OrgDetails (
    @SerialName("created_by") var createdBy: String? = null,
    @SerialName("created_time") var createdTime: String? = null,
    @SerialName("is_admin") var isAdmin: Boolean? = null,
    @SerialName("is_multi_user_org") var isMultiUserOrg: Boolean? = null,
    @SerialName("zoho_store_service_id") var zohoStoreServiceId: String? = null,
    @SerialName("zsoid") var zsoid: String? = null,
    @SerialName("is_payload_encryption_enabled") var isPayloadEncryptionEnabled: Boolean? = null
)
