/*
 * Wraps the field-data body under the JSON key field_data for sign submission.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class OthersSignRequestBody(
    @SerializedName("field_data")
    var fieldData: FieldDataRequestBody? = null,
)
