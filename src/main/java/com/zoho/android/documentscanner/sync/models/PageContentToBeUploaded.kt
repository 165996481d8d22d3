/*
 * contentType stays null unless useTableContentType is called, which fixes it to TABLE_CONTENT
 * with no other way to change it.
 */
package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

class PageContentToBeUploaded {
    @SerializedName("content_type")
    private var contentType: String? = null

    fun useTableContentType() {
        this.contentType = "TABLE_CONTENT"
    }
}
