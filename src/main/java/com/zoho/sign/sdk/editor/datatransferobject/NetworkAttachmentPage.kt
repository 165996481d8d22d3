/*
 * Describes one rendered attachment page: its image string, page number and whether it is a
 * thumbnail.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName

data class NetworkAttachmentPage(
    @SerializedName("image_string")
    val imageString: String = "",
    val page: Int = 0,
    @SerializedName("is_thumbnail")
    val isThumbnail: Boolean = false
)
