/*
 * One attachment page: an image string, its page number and a thumbnail flag. The page number
 * reads the JSON key "page".
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ZSSDKNetworkAttachmentPage(
    @SerializedName("image_string")
    val imageString: String = "",
    val page: Int = 0,
    @SerializedName("is_thumbnail")
    val isThumbnail: Boolean = false,
)
