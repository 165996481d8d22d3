/*
 * Gson model for OCR data: optional content text plus the ocr_language key.
 */
package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

class APIOcr {

    /*(Optional)Ocr Content*/
    var content: String? = null

    /*OCR Language*/
    @SerializedName("ocr_language")
    var ocrLanguage: String? = null

}
