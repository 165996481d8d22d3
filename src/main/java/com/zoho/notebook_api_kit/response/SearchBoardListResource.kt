/*
 * Wraps the BoardResource list read from the JSON "notecards" key, which stays null when the key
 * is absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchBoardListResource(
    @SerialName("notecards")
    var boardResource: List<BoardResource>? = null,
)
