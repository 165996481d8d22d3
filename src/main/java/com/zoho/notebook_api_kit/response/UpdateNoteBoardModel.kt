/*
 * Mutable board fields for an update, with snake_case JSON keys. Nullable fields default to null
 * and modifiedTimeLong to 0, so missing keys still deserialize.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateNoteBoardModel(
    var name: String? = null,
    @SerialName("modified_time_long")
    var modifiedTimeLong: Long = 0L,
    @SerialName("background_color")
    var backgroundColor: String? = null,
    @SerialName("board_cover_id")
    var boardCoverId: String? = null,
    var favorite: Boolean? = null,
)
