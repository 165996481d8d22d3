package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *
 * To Parse the MindMap Response
 *
 * */
@Serializable
data class MindMapResponse(
    @SerialName("created_time") val createdTime: Long? = null,
    @SerialName("mind_map") val mindMap: MindMap? = null,
    @SerialName("version") val version: String? = null
) : BaseResponse()
