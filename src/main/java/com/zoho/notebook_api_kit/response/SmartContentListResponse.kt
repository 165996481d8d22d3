/*
 * Wraps the list decoded from the smart_contents key, which stays null when that key is missing.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SmartContentListResponse(
    @SerialName("smart_contents")
    val smartContents: List<SmartContentData>? = null
) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmartContentListResponse) return false

        // Comparison delegates to list equality, so element order matters and each
        // SmartContentData is compared with its own equals.
        if (smartContents != other.smartContents) return false

        return true
    }

    override fun hashCode(): Int {
        return smartContents?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SmartContentListResponse(smartContents=$smartContents)"
    }
}
