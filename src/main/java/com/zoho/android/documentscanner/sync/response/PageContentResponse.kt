/*
 * Extends BaseResponse with a page id and the id and type of its content. All three fields are
 * private.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

class PageContentResponse : BaseResponse() {
    @SerializedName("page_id")
    private var pageId: String? = null
    @SerializedName("content_id")
    private var contentId: String? = null
    @SerializedName("content_type")
    private var contentType: String? = null
}
