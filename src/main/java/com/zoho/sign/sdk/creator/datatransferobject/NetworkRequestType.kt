/*
 * Gson model of one request type, with a nullable description and name, and an id that defaults to
 * an empty string.
 */
package com.zoho.sign.sdk.creator.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NetworkRequestType(
    @SerializedName("request_type_description") @Expose var typeDescription: String? = null,
    @SerializedName("request_type_name") @Expose var typeName: String? = null,
    @SerializedName("request_type_id") @Expose var typeId: String = "",
)
