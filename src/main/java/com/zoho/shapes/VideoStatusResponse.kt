package com.zoho.shapes

import json.JsonFieldName

/**
 * Keys map onto backing fields. Only parentMediaSpaceId and newMediaId default to null, so Kotlin
 * constructor calls may omit just those.
 */
data class VideoStatusResponse(
    @field:JsonFieldName("code")
    val code: Int,
    @field:JsonFieldName("original_available")
    val originalAvailable: Boolean,
    @field:JsonFieldName("original_path")
    val originalPath: String,
    @field:JsonFieldName("preview_kind")
    val previewKind: String,
    @field:JsonFieldName("preview_path")
    val previewPath: String?,
    @field:JsonFieldName("status")
    val status: String,
    @field:JsonFieldName("video_duration")
    val videoDuration: Int,
    @field:JsonFieldName("parentMediaSpaceId")
    val parentMediaSpaceId: String? = null,
    @field:JsonFieldName("newMediaId")
    val newMediaId: String? = null,
)
