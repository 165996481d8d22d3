/*
 * Describes one request type as named in JSON; description and name may be null, while the id
 * defaults to an empty string.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkRequestType(
    @Expose
    @SerializedName("request_type_description")
    var typeDescription: String? = null,

    @Expose
    @SerializedName("request_type_name")
    var typeName: String? = null,

    @Expose
    @SerializedName("request_type_id")
    var typeId: String = ""
)
