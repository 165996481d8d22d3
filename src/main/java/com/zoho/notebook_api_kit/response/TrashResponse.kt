/*
 * Response with two nullable ResourceResponse lists, read from JSON keys notebooks and notecards,
 * extending BaseResponse.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TrashResponse(
    @SerialName("notebooks") val znNotebookList: List<ResourceResponse>? = null,
    @SerialName("notecards") val znNoteCardList: List<ResourceResponse>? = null
) : BaseResponse()
