/*
 * Gson request body that pairs one field's id with its value, written under the field_id and
 * field_value keys.
 */
package com.zoho.sign.sdk.editor.datatransferobject.postparam

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SaveFieldRequestBody(
    @SerializedName("field_id")
    var fieldId: String? = null,
    @SerializedName("field_value")
    var fieldValue: String? = null
)
