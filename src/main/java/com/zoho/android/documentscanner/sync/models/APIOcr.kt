package com.zoho.android.documentscanner.sync.models

/**
 * Both fields start null until the caller assigns them.
 */
class APIOcr {

    /*(Optional)Ocr Content*/
    var content: String? = null

    /*OCR Language*/
    var ocr_language: String? = null

}
