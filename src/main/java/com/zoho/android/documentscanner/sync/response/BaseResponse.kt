package com.zoho.android.documentscanner.sync.response

import json.JsonFieldName

open class BaseResponse {

    /**
     * The public setter lets APIError assign a code directly.
     */
    @JsonFieldName("code")
    var code: Int? = null
    @JsonFieldName("status")
    private var status: String? = null
    @JsonFieldName("message")
    var message: String? = null
        private set

}
