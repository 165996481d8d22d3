/*
 * Holds one document page as read from JSON by Gson: its image string, page number and thumbnail
 * flag.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName

data class NetworkDocumentPage(
    @SerializedName("image_string")
    var imageString: String?=null,
    @SerializedName("page")
    var page: Int=0,
    @SerializedName("is_thumbnail")
    var isThumbnail: Boolean = false
)
