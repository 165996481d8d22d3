package com.zoho.sign.sdk.network.datatransferobject

import S9.c_2

import androidx.annotation.Keep

/**
 * Absent values default to an empty image string, page 0 and isThumbnail false.
 */
@Keep
data class ZSSDKNetworkAttachmentPage(
    @c_2("image_string")
    val imageString: String = "",
    val page: Int = 0,
    @c_2("is_thumbnail")
    val isThumbnail: Boolean = false,
)
