/*
 * Describes one module read from snake_case JSON keys; any key missing from the payload leaves its
 * property null.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class Module(
    @SerializedName("access_type")
    val accessType: String? = null,
    @SerializedName("api_name")
    val apiName: String? = null,
    @SerializedName("module_name")
    val moduleName: String? = null,
    @SerializedName("status")
    val status: String? = null
)
