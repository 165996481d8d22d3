/*
 * Decodes a JSON "resources" array into a private NoteBoardModel list; equality, hashing and
 * toString depend only on that list and ignore anything inherited.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class NoteBoardListResponse (
    @SerialName("resources")
    private var noteBoardList : List<NoteBoardModel>? = null
) : BaseResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is NoteBoardListResponse)
            return false
        // List equality compares elements in order, so the same boards in a different order are
        // unequal.
        if (noteBoardList != other.noteBoardList)
            return false
        return true
    }

    override fun hashCode(): Int {
        return noteBoardList?.hashCode() ?: 0
    }
    override fun toString(): String {
        return "NoteBoardListResponse(noteBoardList=${this.noteBoardList})"
    }

}
