/*
 * Extends BaseResponse with device registration fields that Gson reads from registration_id,
 * os_type and registration_time.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

class DeviceResponse : BaseResponse() {

    @SerializedName("registration_id")
    var registrationId: String? = null

    /**
     * osType and registrationTime are private, so only registrationId is readable outside the
     * class.
     */
    @SerializedName("os_type")
    private var osType: String? = null

    @SerializedName("registration_time")
    private var registrationTime: Long? = null
}
