package com.zoho.sign.sdk.network.datatransferobject

import S9.c_2

import androidx.annotation.Keep

/**
 * Defaults let a page with missing fields still be built, with an empty image string, page 0 and
 * no thumbnail.
 */
@Keep
data class NetworkAttachmentPage(
    @c_2("image_string")
    val imageString: String = "",
    val page : Int = 0,
    @c_2("is_thumbnail")
    val isThumbnail: Boolean = false
)
