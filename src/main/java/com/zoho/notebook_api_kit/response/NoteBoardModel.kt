/*
 * Holds one note board decoded by kotlinx.serialization from snake_case JSON keys, with its
 * metadata and nested board lists. A key missing from the input falls back to the default shown,
 * so modified time, order and favorite read as zero or false rather than null.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * As a data class, equals, hashCode and toString cover every constructor property, private ones
 * included.
 */
@Serializable
data class NoteBoardModel (
    private var name: String? = null,
    @SerialName("created_time_long") private var createdTimeLong: Long? = null,
    @SerialName("modified_time_long") private var modifiedTimeLong: Long = 0,
    private var order: Double = 0.0,
    private var favorite: Boolean = false,
    @SerialName("resource_type") private var resourceType: String? = null,
    @SerialName("noteboard_id") private var noteBoardId: String? = null,
    @SerialName("background_color") private var backgroundColor: String? = null,
    @SerialName("board_cover_id") private var boardCoverId: String? = null,
    @SerialName("boardlist_count") private var boardListCount: Int? = null,
    @SerialName("board_lists") private var boardLists: List<BoardItem>? = null,
) : BaseResponse()
