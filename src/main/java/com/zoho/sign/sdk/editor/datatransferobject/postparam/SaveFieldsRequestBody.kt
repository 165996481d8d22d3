/*
 * Wraps many field id and value bodies under the fields key, defaulting to an empty list.
 */
package com.zoho.sign.sdk.editor.datatransferobject.postparam

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SaveFieldsRequestBody(
    @SerializedName("fields")
    var fields: List<SaveFieldRequestBody> = listOf()
)
