package com.zoho.sign.sdk.editor.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Data model representing the page count of an individual document.
 */
@Keep
data class DocumentPageModel(
    @field:SerializedName("document_id")
    var documentId: String = "",
    @field:SerializedName("document_name")
    var documentName: String = "",
    @field:SerializedName("page_count")
    var pageCount: Int = 0,
)
