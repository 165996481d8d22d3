/*
 * Describes one board item as read from or written to JSON with kotlinx.serialization, mapping
 * snake_case keys onto Kotlin properties; embedResources holds further items of the same type, so
 * a collection can carry its members within one structure.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BoardResource(
    val size: Int? = null,
    val name: String? = null,

    @SerialName("created_time")
    val createdTime: String? = null,

    @SerialName("modified_time")
    val modifiedTime: String? = null,

    @SerialName("last_accessed_time")
    val lastAccessedTime: String? = null,

    val location: String? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,

    @SerialName("shared_types")
    val sharedTypes: List<String>? = null,

    @SerialName("reminder_available")
    val reminderAvailable: Boolean? = null,

    @SerialName("boardlist_id")
    val boardListId: String? = null,

    @SerialName("notecard_id")
    val notecardId: String? = null,

    @SerialName("notebook_id")
    val notebookId: String? = null,

    @SerialName("collection_id")
    val collectionId: String? = null,

    val color: String? = null,
    val type: String? = null,
    val description: String? = null,

    @SerialName("is_collection")
    val isCollection: Boolean? = null,

    @SerialName("embed_resources")
    val embedResources: List<BoardResource>? = null,

    @SerialName("boardlist_resource_order")
    val boardListResourceOrder: Double? = null,

    @SerialName("boardlist_resource_type")
    val boardListResourceType: String? = null,

    @SerialName("added_to_board_time")
    val addedToBoardTime: String? = null,

    @SerialName("is_locked")
    val isLocked: Boolean? = null
)
