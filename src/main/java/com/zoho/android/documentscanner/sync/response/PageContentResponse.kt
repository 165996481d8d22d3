package com.zoho.android.documentscanner.sync.response

/**
 * All three fields are private with no accessors, so no code outside this class reads them.
 */
class PageContentResponse : BaseResponse() {
    private var page_id: String? = null
    private var content_id: String? = null
    private var content_type: String? = null
}
