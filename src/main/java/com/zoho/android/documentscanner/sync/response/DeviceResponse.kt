package com.zoho.android.documentscanner.sync.response

import json.JsonFieldName

/**
 * Only registration_id can be read or set outside this class.
 */
class DeviceResponse : BaseResponse() {

    @JsonFieldName("registration_id")
    var registration_id: String? = null

    @JsonFieldName("os_type")
    private var os_type: String? = null

    @JsonFieldName("registration_time")
    private var registration_time: Long? = null
}
