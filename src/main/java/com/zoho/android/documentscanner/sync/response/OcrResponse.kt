package com.zoho.android.documentscanner.sync.response

/**
 * Only content and ocr_language are readable outside this class; the other four fields are
 * private.
 */
class OcrResponse : BaseResponse() {
    private var created_time: Long? = null
    private var modified_time: Long? = null
    private var page_id: String? = null
    private var ocr_id: String? = null
    var content: String? = null
    var ocr_language: String? = null
}
