/*
 * Gson data model that pairs a document id with a page number, both with empty defaults.
 */
package com.zoho.sign.sdk.pdfviewer.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class PDFPagePositionModel(
    @SerializedName("document_id") var documentId: String = "",
    @SerializedName("page_number") var pageNumber: Int = 0
)
