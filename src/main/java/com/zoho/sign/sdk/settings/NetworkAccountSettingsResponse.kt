/*
 * Wraps the account settings found under the response's "settings" key and inherits whatever
 * NetworkSignSDKApiResponse defines.
 */
package com.zoho.sign.sdk.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse

data class NetworkAccountSettingsResponse(
        @SerializedName("settings")
        @Expose
        val settings: NetworkAccountSettings? = null
) : NetworkSignSDKApiResponse() {}
