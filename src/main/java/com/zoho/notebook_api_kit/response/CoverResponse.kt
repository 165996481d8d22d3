/*
 * Serializable description of one cover, extending BaseResponse; snake_case JSON keys map to
 * camelCase properties, and absent fields fall back to null, zero or false.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without SerialName, such as name or isStock, use their property names as JSON keys.
 */
@Serializable
data class CoverResponse(
    @SerialName("cover_id")
    var coverId: String? = null,
    @SerialName("cover_image_src")
    var coverImageSrc: String? = null,
    @SerialName("cover_resource_type")
    var coverResourceType: Int = 0,
    @SerialName("feature_id")
    var featureId: String? = null,
    @SerialName("is_public")
    var isPublic: Boolean = false,
    var name: String? = null,
    var size: Int = 0,
    var isStock: Boolean = false,
    var isNew: Boolean = false,
    var isSharedWithMe: Boolean = false
) : BaseResponse()
