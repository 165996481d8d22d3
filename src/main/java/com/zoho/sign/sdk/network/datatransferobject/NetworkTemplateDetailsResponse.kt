package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "templates" key holds a single template object. The field stays null when the response omits
 * it.
 */
@Keep
data class NetworkTemplateDetailsResponse(
    @Expose
    @SerializedName("templates")
    val templateDetails: NetworkTemplate? = null
) : NetworkSignSDKApiResponse()
