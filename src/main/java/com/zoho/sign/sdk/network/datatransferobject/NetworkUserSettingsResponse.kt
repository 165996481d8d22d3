/*
 * Gson response model whose settings key holds the user settings, on top of the SDK's common API
 * response fields.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkUserSettingsResponse(
    @SerializedName("settings")
    @Expose
    val userSettings: NetworkUserSettings? = null
) : NetworkSignSDKApiResponse()
