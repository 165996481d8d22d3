/*
 * Page list response whose limit and offset are read but kept private.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

/**
 * The code, status and message fields come from BaseResponse.
 */
class AllPagesResponse : BaseResponse() {

    @SerializedName("limit")
    private var limit: Int? = null

    @SerializedName("offset")
    private var offset: Int? = null

    @SerializedName("pages")
    var pages: List<PageResponse>? = null
        private set

}
