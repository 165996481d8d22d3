/*
 * Maps whether image fields may be filled by upload, by capture, or both.
 */
package com.zoho.sign.sdk.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both flags default to false when their key is missing.
 */
data class NetworkAllowedImageFieldModes(
    @Expose
    @SerializedName("upload")
    val upload: Boolean = false,

    @Expose
    @SerializedName("capture")
    val capture: Boolean = false
)
