/*
 * Holds one deserialized page of notecards with their resources, paging context, parent, notebook
 * or collection id and totals; each field defaults to null when its key is missing.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two migrated counts carry no SerialName, so their JSON keys are the property names
 * themselves.
 */
@Serializable
internal class NoteCardListResponse(

    @SerialName("notecards")
    var noteCardList: List<ZNNoteCard>? = null,

    @SerialName("resources")
    var resources: List<ZNNoteCard>? = null,

    @SerialName("page_context")
    var pageContext: PageContext? = null,

    @SerialName("notebook_id")
    var notebookId: String? = null,

    @SerialName("collection_id")
    var collectionId: String? = null,

    @SerialName("total_notecards")
    var totalNoteCards: Int? = null,

    @SerialName("parent_id")
    var parentId: String? = null,

    var migrated_notecards: Int? = null,
    var migrated_resources: Int? = null

    ) : BaseResponse()
