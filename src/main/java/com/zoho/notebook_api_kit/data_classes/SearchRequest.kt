/*
 * Carries the parameters of a search as a kotlinx serializable object: query text, paging via
 * limit and page_offset, and optional flags and filters. Query, limit and offset default to empty,
 * 10 and 0; every other field defaults to null.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * The property offset is written under the key page_offset; every other property uses the
 * snake_case key in its SerialName.
 */
@Serializable
data class SearchRequest(

    @SerialName("query") val query: String = "",
    @SerialName("highlight") val highlight: Boolean?=null,
    @SerialName("limit") val limit: Int = 10,
    @SerialName("page_offset") val offset: Int = 0,
    @SerialName("include_share") val includeShare: Boolean? = null,
    @SerialName("include_share_search") val includeShareSearch: Boolean? = null,
    @SerialName("include_notebooks") val includeNotebooks: Boolean? = null,
    @SerialName("include_noteboards") val includeNoteBoards: Boolean? = null,
    @SerialName("include_notecard_count") val includeNoteCardCount: Boolean? = null,
    @SerialName("include_whiteboards") val includeWhiteBoards: Boolean? = null,
    @SerialName("include_collections") val includeCollections: Boolean? = null,
    @SerialName("favorite") val favorite: Boolean? = null,
    @SerialName("notebooks") val notebooks: List<String>? = null,
    @SerialName("note_types") val noteTypes: List<String>? = null,
    @SerialName("smart_details") val smartDetails: Boolean? = null
)
