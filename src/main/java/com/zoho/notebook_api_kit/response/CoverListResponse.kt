/*
 * Decodes a list of covers; an absent covers field yields an empty list.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class CoverListResponse(
    var covers: List<CoverResponse> = emptyList()
) : BaseResponse()
