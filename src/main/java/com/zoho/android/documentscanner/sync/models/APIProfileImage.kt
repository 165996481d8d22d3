package com.zoho.android.documentscanner.sync.models

class APIProfileImage() {

    /*file path*/
    var filePath: String? = null

    /*file name*/
    var fileName: String? = null

    /*mime type*/
    var mimeType: String? = null

    /**
     * Uses image/jpg, not image/jpeg; any earlier mime type is replaced.
     */
    fun setJpgMimeType() {
        mimeType = "image/jpg"
    }
}
