package com.zoho.android.documentscanner.sync.response

import json.JsonFieldName

/**
 * limit and offset are parsed but private; only pages is readable.
 */
class AllPagesResponse : BaseResponse() {

    @JsonFieldName("limit")
    private var limit: Int? = null

    @JsonFieldName("offset")
    private var offset: Int? = null

    @JsonFieldName("pages")
    var pages: List<PageResponse>? = null
        private set

}
