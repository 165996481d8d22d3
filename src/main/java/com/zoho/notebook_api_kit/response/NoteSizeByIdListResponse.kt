/*
 * Serializable response whose optional resource size list stays null when absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class NoteSizeByIdListResponse(
    private val resources:List<ResourceSizeResponse>?=null
) : BaseResponse()
