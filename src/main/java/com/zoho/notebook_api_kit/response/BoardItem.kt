/*
 * Decodes a named board list, its "boardlist_id" and nested BoardResource entries, each null when
 * missing.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BoardItem(
    var name: String? = null,
    @SerialName("boardlist_id") var boardListId: String? = null,
    @SerialName("board_resources") var boardResources: List<BoardResource>? = null
)
