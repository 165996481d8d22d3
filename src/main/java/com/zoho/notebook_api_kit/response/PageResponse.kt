/*
 * Decodes one page record from JSON, mapping snake_case keys through SerialName; only name lacks a
 * default, so decoding fails without it.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * totalPageCount has no SerialName, so its JSON key stays camelCase, and it falls back to 0 when
 * absent.
 */
@Serializable
data class PageResponse(
	val name: String,
	@SerialName("created_time_long") val createdTimeLong: Long? = null,
	@SerialName("modified_time_long") val modifiedTimeLong: Long? = null,
	val order: Double? = null,
	@SerialName("whiteboard_id") val whiteBoardId: String? = null,
	@SerialName("page_id") val pageId: String? = null,
	@SerialName("page_integ_id") val pageIntegId: String? = null,
	@SerialName("page_preview_img") val pagePreviewImg: String? = null,
	val totalPageCount: Int = 0
)
