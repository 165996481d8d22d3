package com.zoho.sign.sdk.editor.model

import json.JsonFieldName
import androidx.annotation.Keep

/**
 * Only documentId and pageNumber carry JSON field names; pageSize has none.
 */
@Keep
data class PagePositionModel(
    @JsonFieldName("document_id")
    var documentId: String = "",
    @JsonFieldName("page_number")
    var pageNumber: Int = 0,
    var pageSize: PageSize = PageSize()
)
