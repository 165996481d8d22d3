/*
 * Response wrapper whose "actions" JSON object is read into action, which stays null when that key
 * is absent.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse

internal data class NetworkActionResponse(
    @SerializedName("actions")
    val action : NetworkAction? = null
): NetworkSignSDKApiResponse()
