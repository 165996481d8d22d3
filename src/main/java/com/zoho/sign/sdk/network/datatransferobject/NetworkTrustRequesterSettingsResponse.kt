/*
 * Extends the shared API response with trust requester settings, which default to an instance
 * whose showWarning is null.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkTrustRequesterSettingsResponse(
    @SerializedName("trust_requester_settings") var trustRequesterSettings: NetworkTrustRequesterSettings? = NetworkTrustRequesterSettings()
): NetworkSignSDKApiResponse()
