/*
 * Extends BaseResponse with one OCR result: its page and OCR ids, timestamps, the recognised text
 * and its language.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

class OcrResponse : BaseResponse() {
    @SerializedName("created_time")
    private var createdTime: Long? = null
    @SerializedName("modified_time")
    private var modifiedTime: Long? = null
    @SerializedName("page_id")
    private var pageId: String? = null
    @SerializedName("ocr_id")
    private var ocrId: String? = null
    /**
     * This field has no annotation, so Gson matches it to the JSON key "content" by its field
     * name.
     */
    var content: String? = null
    @SerializedName("ocr_language")
    var ocrLanguage: String? = null
}
