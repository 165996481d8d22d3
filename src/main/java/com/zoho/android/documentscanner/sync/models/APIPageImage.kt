package com.zoho.android.documentscanner.sync.models

class APIPageImage {

    /*File path*/
    var filePath: String? = null

    /*File name*/
    var fileName: String? = null

    /*Image type*/
    var imageType: String? = null

    /*mime type*/
    var mimeType: String? = null


    /**
     * Uses image/jpg, not image/jpeg; any earlier mime type is replaced.
     */
    fun setJpgMimeType() {
        mimeType = "image/jpg"
    }
}
