package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *
 * To Parse the NoteActivities
 *
 * */
@Serializable
data class NoteActivitiesResponse(
    @SerialName("actions") val actions: List<Action>? = null,
    @SerialName("page_context") val pageContext: PageContext? = null,
    @SerialName("resource_id") val resourceId: String? = null
) : BaseResponse()
