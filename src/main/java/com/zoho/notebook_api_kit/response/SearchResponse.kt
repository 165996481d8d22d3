/*
 * Groups search results by kind, mapping each of four JSON keys to its own list on top of
 * BaseResponse.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every list defaults to null, so a response holding only some kinds still decodes.
 */
@Serializable
class SearchResponse(
    @SerialName("notebooks")
    var ZNNotebookList: List<ZNNotebook>? = null,
    @SerialName("notecards")
    var noteCardList: List<ZNNoteCard>? = null,
    @SerialName("noteboards")
    var noteBoardList: List<NoteBoardModel>? = null,
    @SerialName("whiteboards")
    var whiteboardList: List<WhiteboardResponse>? = null,
) : BaseResponse()
