/*
 * Decodes a JSON "board_lists" array into a private BoardListsModel list, and bases equality,
 * hashing and text on that list alone, not on inherited fields.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class NoteBoardInsideListResponse (
    @SerialName("board_lists")
    private var boardLists : List<BoardListsModel>? = null
) : BaseResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is NoteBoardInsideListResponse)
            return false
        if (this.boardLists != other.boardLists)
            return false

        return true
    }

    override fun hashCode(): Int {
        // A missing list hashes to 0, so two instances with null lists still satisfy equals.
        return boardLists?.hashCode() ?: 0
    }
    override fun toString(): String {
        return "NoteBoardInsideListResponse(boardLists=${this.boardLists})"
    }

}
