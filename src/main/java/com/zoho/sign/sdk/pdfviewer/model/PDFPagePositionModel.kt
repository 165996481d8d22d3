package com.zoho.sign.sdk.pdfviewer.model

import serialization.JsonFieldName

import androidx.annotation.Keep

@Keep
data class PDFPagePositionModel(
    @JsonFieldName("document_id") var documentId: String = "",
    @JsonFieldName("page_number") var pageNumber: Int = 0
)
