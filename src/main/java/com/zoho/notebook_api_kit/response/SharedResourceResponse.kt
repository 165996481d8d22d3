package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * API response for getting shared resource details
 */
@Serializable
data class SharedResourceResponse(

	@SerialName("created_time")
	val createdTime: String? = null,

	@SerialName("modified_time")
	val modifiedTime: String? = null,

	@SerialName("name")
	val name: String? = null,

	@SerialName("owner_zuid")
	val ownerZuid: String? = null,

	@SerialName("parent_id")
	val parentId: String? = null,

	@SerialName("resource_id")
	val resourceId: String? = null,

	@SerialName("resource_type")
	val resourceType: String? = null
) : BaseResponse()
