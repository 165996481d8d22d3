/*
 * Decodes an organization's sharing preferences from JSON into three flags. Each flag is false
 * when its key is missing. The class gives these flags value-based equality, hashing and a text
 * form.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OrgPreferenceResponse : BaseResponse() {
    @SerialName("can_share_outside_org")
    private val canShareOutsideOrg: Boolean = false

    @SerialName("can_share_public")
    private val canSharePublic: Boolean = false

    @SerialName("can_share_to_org")
    private val canShareToOrg: Boolean = false

    /**
     * Two responses are equal when all three flags match; fields inherited from BaseResponse are
     * not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrgPreferenceResponse) return false

        if (canShareOutsideOrg != other.canShareOutsideOrg) return false
        if (canSharePublic != other.canSharePublic) return false
        if (canShareToOrg != other.canShareToOrg) return false

        return true
    }

    /**
     * Folds the flags with the multiplier 31, in the order equals checks them, so equal objects
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = canShareOutsideOrg.hashCode()
        result = 31 * result + canSharePublic.hashCode()
        result = 31 * result + canShareToOrg.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrgPreferenceResponse(canShareOutsideOrg=$canShareOutsideOrg, canSharePublic=$canSharePublic, canShareToOrg=$canShareToOrg)"
    }
}
