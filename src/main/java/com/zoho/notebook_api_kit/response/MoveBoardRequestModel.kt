package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *
 * Holds the model to named move board to some other boardList
 *
 * */
@Serializable
data class MoveBoardRequestModel(
    @SerialName("to_boardlist_id") var toBoardListId: String? = null,
    @SerialName("board_resources") var boardResource: List<BoardResource>? = null
)
