/*
 * Gson model for one document attached in an upload response: its name, type, preformatted size
 * text and document id.
 */
package com.zoho.android.documentscanner.services.zexpense.gson.uploadmodel

import com.google.gson.annotations.SerializedName

data class Documents(
    @SerializedName("file_name")
    var file_name: String,
    @SerializedName("file_type")
    var file_type: String,
    @SerializedName("file_size_formatted")
    var file_size_formatted: String,
    @SerializedName("document_id")
    var document_id: String
)
