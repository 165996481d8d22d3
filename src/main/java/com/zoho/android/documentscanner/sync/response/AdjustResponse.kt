package com.zoho.android.documentscanner.sync.response

import json.JsonFieldName

/**
 * Setters are private, so callers only read these, and they stay null when absent.
 */
class AdjustResponse {

    @JsonFieldName("brightness")
    var brightness: Int? = null
        private set

    @JsonFieldName("contrast")
    var contrast: Int? = null
        private set

}
