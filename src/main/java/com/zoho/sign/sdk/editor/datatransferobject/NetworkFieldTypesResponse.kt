/*
 * Wraps the "field_types" JSON list, which defaults to empty, so a missing key gives an empty
 * list.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse

data class NetworkFieldTypesResponse(
    @SerializedName("field_types")
    val fieldTypes: List<NetworkFieldType> = emptyList()
): NetworkSignSDKApiResponse()
