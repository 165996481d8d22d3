/*
 * Gson wrapper that nests the whole field data payload under field_data.
 */
package com.zoho.sign.sdk.editor.datatransferobject.postparam

import com.google.gson.annotations.SerializedName

internal data class OthersSignRequestBody(
    @SerializedName("field_data")
    var fieldData: FieldDataRequestBody? = null
)
