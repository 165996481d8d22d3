/*
 * Holds a video status reply mapped by Gson, with each property read from the JSON key in its
 * SerializedName on the backing field.
 */
package com.zoho.shapes

import com.google.gson.annotations.SerializedName

/**
 * Only previewPath, parentMediaSpaceId and newMediaId are nullable, and only the last two default
 * to null.
 */
data class VideoStatusResponse(
    @field:SerializedName("code")
    val code: Int,
    @field:SerializedName("original_available")
    val originalAvailable: Boolean,
    @field:SerializedName("original_path")
    val originalPath: String,
    @field:SerializedName("preview_kind")
    val previewKind: String,
    @field:SerializedName("preview_path")
    val previewPath: String?,
    @field:SerializedName("status")
    val status: String,
    @field:SerializedName("video_duration")
    val videoDuration: Int,
    @field:SerializedName("parentMediaSpaceId")
    val parentMediaSpaceId: String? = null,
    @field:SerializedName("newMediaId")
    val newMediaId: String? = null,
)
