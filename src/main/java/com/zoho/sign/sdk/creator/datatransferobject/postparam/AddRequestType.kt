/*
 * Holds a request type's name and description under their JSON keys. The provider that builds this
 * object sets only the name and leaves the description null.
 */
package com.zoho.sign.sdk.creator.datatransferobject.postparam

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal data class AddRequestType(
    @Expose
    @SerializedName("request_type_description")
    var typeDescription: String? = null,
    @Expose
    @SerializedName("request_type_name")
    var typeName: String? = null,
)
