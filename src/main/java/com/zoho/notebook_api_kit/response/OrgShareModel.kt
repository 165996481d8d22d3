/*
 * Holds an item's organization-sharing state decoded from JSON: whether it is shared, the shared
 * and expiry times, and a permission string. All four are null when their key is absent. Equality,
 * hashing and toString use only these four fields.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OrgShareModel : BaseResponse() {

    @SerialName("is_org_shared")
    private var isOrgShared: Boolean? = null

    @SerialName("shared_time")
    private val sharedTime: Long? = null

    @SerialName("expiry_time")
    private var expiryTime: Long? = null

    /**
     * With no SerialName, the JSON key is the property name itself.
     */
    private val permission: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrgShareModel) return false

        if (isOrgShared != other.isOrgShared) return false
        if (sharedTime != other.sharedTime) return false
        if (expiryTime != other.expiryTime) return false
        if (permission != other.permission) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so a partly missing response still hashes stably and agrees
        // with the field-by-field equals.
        var result = isOrgShared?.hashCode() ?: 0
        result = 31 * result + (sharedTime?.hashCode() ?: 0)
        result = 31 * result + (expiryTime?.hashCode() ?: 0)
        result = 31 * result + (permission?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrgShareModel(isOrgShared=$isOrgShared, sharedTime=$sharedTime, expiryTime=$expiryTime, permission=$permission)"
    }
}
