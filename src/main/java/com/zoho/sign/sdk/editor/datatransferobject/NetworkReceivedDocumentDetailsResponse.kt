package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse

/**
 * The NetworkReceivedDocumentDetailsResponse holds the list of document details received from the server
 */
data class NetworkReceivedDocumentDetailsResponse (
    @SerializedName("my_requests")
    val documentDetailsList: List<NetworkDocumentDetails> = arrayListOf()
): NetworkSignSDKApiResponse()
