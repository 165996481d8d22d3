package com.zoho.sign.sdk.editor.model

import S9.c_2

import androidx.annotation.Keep

/**
 * Data model representing the page count of an individual document.
 */
@Keep
data class DocumentPageModel(
    @field:c_2("document_id")
    var documentId: String = "",
    @field:c_2("document_name")
    var documentName: String = "",
    @field:c_2("page_count")
    var pageCount: Int = 0,
)
