/*
 * Models a whiteboard decoded from JSON by kotlinx.serialization, with its pages nested as
 * PageResponse items.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only name is required; every other property defaults to null, so payloads lacking those keys
 * still decode, and remoteId is read from the resource_id key.
 */
@Serializable
data class WhiteboardResponse(
    val name: String,
    @SerialName("created_time_long")
    var createdTimeLong: Long ?= null,
    @SerialName("modified_time_long")
    var modifiedTimeLong: Long ?= null,
    @SerialName("resource_id")
    var remoteId: String ?= null,
    var order: Float ?= null,
    @SerialName("background_color")
    var backgroundColor: String ?= null,
    @SerialName("whiteboard_id")
    var whiteBoardId: String ?= null,
    @SerialName("is_default")
    var isDefault: Boolean ?= null,
    @SerialName("total_pages")
    var pagesCount: Int ?= null,
    var pages : List<PageResponse> ?= null
) : BaseResponse() {

}
