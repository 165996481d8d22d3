/*
 * Holds one smart-content entry decoded from the JSON keys smart_id, smart_content and
 * reminder_available, each defaulting to null when absent. Equality, hashing and text form are
 * written by hand over these three values.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SmartContentData(
    @SerialName("smart_id")
    val smartId: String? = null,
    @SerialName("smart_content")
    val smartContent: SmartContent? = null,
    @SerialName("reminder_available")
    val reminderAvailable: Boolean? = null
) : BaseResponse() {


    /**
     * Two entries are equal only when all three properties match, with null matching null; no
     * BaseResponse state is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmartContentData) return false

        if (smartId != other.smartId) return false
        if (smartContent != other.smartContent) return false
        if (reminderAvailable != other.reminderAvailable) return false

        return true
    }

    override fun hashCode(): Int {
        // Null properties count as 0, so an entry with all three null hashes to 0.
        var result = smartId?.hashCode() ?: 0
        result = 31 * result + (smartContent?.hashCode() ?: 0)
        result = 31 * result + (reminderAvailable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SmartContentData(smartId=$smartId, smartContent=$smartContent, reminderAvailable=$reminderAvailable)"
    }
}
