/*
 * Describes the edits applied to an image as read from JSON: nested resize and adjust settings, a
 * rotation in degrees and a filter name.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

class EditToolsMetaResponse {

    @SerializedName("resize")
    var resize: ResizeResponse? = null

    @SerializedName("adjust")
    var adjust: AdjustResponse? = null

    @SerializedName("rotate_degree")
    var rotateDegree: Int? = null

    @SerializedName("filter")
    var filter: String? = null

    /**
     * Unlike the other fields this is non-null, so an absent key reads as false.
     */
    @SerializedName("pixel_edited")
    var pixelEdited: Boolean = false

}
