/*
 * Gson-serialized device payload whose os_type defaults to ANDROID and whose device_properties
 * defaults to null.
 */
package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

class APIDevice {
    @SerializedName("os_type")
    private var osType: String = "ANDROID"

    @SerializedName("device_properties")
    private var deviceProperties: String? = null
}
