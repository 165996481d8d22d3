/*
 * Maps the parent_ids and resource_type JSON fields by property name, each null when omitted.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class SortOrderExtraStrings(
    val parent_ids: String? = null,
	val resource_type: String? = null
)
