/*
 * Carries ZNTag values and the page_context object, each null when missing from the JSON.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TagListResponse(
    private var tags : List<ZNTag>? = null,
    @SerialName("page_context") private var pageContext : PageContext? = null
): BaseResponse()
