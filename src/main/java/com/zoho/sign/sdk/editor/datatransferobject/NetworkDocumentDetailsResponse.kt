package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse

/**
 * Details come from the "requests" key and stay null when that key is absent.
 */
data class NetworkDocumentDetailsResponse(
    @Expose
    @SerializedName("requests")
    val documentDetails: NetworkDocumentDetails? = null
) : NetworkSignSDKApiResponse()
