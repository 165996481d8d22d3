/*
 * Gson maps one attachment page from JSON, and absent fields keep their defaults: an empty image
 * string, page 0 and not a thumbnail.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkAttachmentPage(
    @SerializedName("image_string")
    val imageString: String = "",
    val page : Int = 0,
    @SerializedName("is_thumbnail")
    val isThumbnail: Boolean = false
)
