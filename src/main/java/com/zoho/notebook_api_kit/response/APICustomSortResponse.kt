/*
 * Serializable response with three optional lists, null when absent: resource strings,
 * partial-success orders and failed resources, plus BaseResponse fields.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class APICustomSortResponse(
    val resources: List<String>? = null,
    val partial_success_resources : List<ResourceOrder>? = null,
    val failed_resources : List<FailedResource>? = null
) : BaseResponse()
