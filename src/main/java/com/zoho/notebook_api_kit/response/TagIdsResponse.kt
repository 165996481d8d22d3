package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response carrying a list of tag ids.
 *
 * @property tagIdsList List of tag ids.
 */
@Serializable
class TagIdsResponse(@SerialName("tag_ids") private var tagIdsList : List<String>? = null) : BaseResponse()
