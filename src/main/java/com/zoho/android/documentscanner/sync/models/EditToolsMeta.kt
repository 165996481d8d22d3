package com.zoho.android.documentscanner.sync.models

class EditToolsMeta {
    var adjust: Adjust? = null
    var resize: Resize? = null
    var filter: String? = null
    var rotate_degree: Int? = null
    private var pixel_edited: Boolean = false

    /**
     * pixel_edited can only be turned on here; nothing in this class resets it.
     */
    fun setPixelEdited() {
        pixel_edited = true
    }
}
