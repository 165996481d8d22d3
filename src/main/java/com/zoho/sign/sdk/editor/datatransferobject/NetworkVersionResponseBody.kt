/*
 * Response body that carries one version under the JSON key versions, next to the shared API
 * response fields.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse

internal data class NetworkVersionResponseBody(
    @SerializedName("versions")
    @Expose
    val version: NetworkVersions
) : NetworkSignSDKApiResponse()
