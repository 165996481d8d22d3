package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

class EditToolsMeta {
    var adjust: Adjust? = null
    var resize: Resize? = null
    var filter: String? = null
    @SerializedName("rotate_degree")
    var rotateDegree: Int? = null
    @SerializedName("pixel_edited")
    private var pixelEdited: Boolean = false

    /**
     * pixelEdited can only be turned on here; nothing in this class resets it.
     */
    fun setPixelEdited() {
        pixelEdited = true
    }
}
