package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse

/**
 * The "templates" key holds one template object, not a list. It is null when that key is absent.
 */
data class NetworkTemplateDetailsResponse(
    @SerializedName("templates")
    val templateDetails: NetworkTemplate? = null
) : NetworkSignSDKApiResponse()
