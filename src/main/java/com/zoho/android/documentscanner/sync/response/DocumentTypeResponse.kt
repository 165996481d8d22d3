/*
 * Maps a reply that gives a document's detected type as a plain string, alongside code, status and
 * message fields. Each field is null when absent.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class DocumentTypeResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("detected_type")
    val detectedType: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null
)
