/*
 * Decodes EmbeddedResourceResponse items under embed_resources; an absent key yields an empty list
 * rather than null.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class EmbeddedResourceList(
    @SerialName("embed_resources") private var resources: List<EmbeddedResourceResponse> = emptyList(),
) : BaseResponse()
