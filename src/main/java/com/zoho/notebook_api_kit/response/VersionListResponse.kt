/*
 * Page of version entries plus paging data from the page_context key; absent fields stay null.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VersionListResponse(
    val versions: List<VersionResponse>? = null,
    @SerialName("page_context")
    val pageContext: PageContext? = null
) : BaseResponse()
