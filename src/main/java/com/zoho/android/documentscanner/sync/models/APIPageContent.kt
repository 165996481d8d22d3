package com.zoho.android.documentscanner.sync.models

class APIPageContent {

    /*File path*/
    var filePath: String? = null

    /*File name*/
    var fileName: String? = null

    /*mime type*/
    var mimeType: String? = null

    /*Page to be uploaded*/
    var pageContentToBeUploaded: PageContentToBeUploaded? = null

    /**
     * Overwrites any mime type set earlier with the HTML type.
     */
    fun setHtmlMimeType() {
        mimeType = "text/html"
    }
}
