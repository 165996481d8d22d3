/*
 * Holds one board list decoded from JSON by kotlinx.serialization; SerialName maps each snake_case
 * key onto a camelCase property, while filters and name use their own property names as keys.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the payload leaves that property null
 * instead of failing decoding.
 */
@Serializable
data class BoardListsModel(
    @SerialName("boardlist_id")
    var boardListId: String? = null,
    @SerialName("boardlist_type")
    var boardListType: String? = null,
    @SerialName("created_time_long")
    var createdTimeLong: Long? = null,
    @SerialName("filter_expression")
    var filterExpression: String? = null,
    var filters: MutableList<FilterModel>? = null,
    @SerialName("modified_time_long")
    var modifiedTimeLong: Long? = null,
    var name: String? = null,
    @SerialName("noteboard_id")
    var noteboardId: String? = null,
    @SerialName("sort_column")
    var sortColumn: String? = null
) : BaseResponse()
