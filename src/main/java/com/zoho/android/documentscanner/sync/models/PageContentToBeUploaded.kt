package com.zoho.android.documentscanner.sync.models

class PageContentToBeUploaded {
    private var content_type: String? = null

    /**
     * content_type starts null, and this is the only way to set it.
     */
    fun useTableContentType() {
        this.content_type = "TABLE_CONTENT"
    }
}
