/*
 * Resume-signing API response; cloudProviderId stays -1 when cloud_provider_id is absent, since
 * every parameter has a default.
 */
package com.zoho.sign.sdk.editor.datatransferobject.queryparam

import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse

data class NetworkResumeSigning(
    @SerializedName("data") var data: NetworkResumeSigningData? = null,
    @SerializedName("cloud_provider_id") var cloudProviderId: Int = -1
) : NetworkSignSDKApiResponse()
