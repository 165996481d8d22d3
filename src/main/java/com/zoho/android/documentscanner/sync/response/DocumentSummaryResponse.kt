/*
 * Maps a reply carrying document summary text, alongside code, status and message fields. Each
 * field stays null when its key is absent.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class DocumentSummaryResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("document_summary")
    val documentSummary: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null
)
