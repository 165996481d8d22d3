/*
 * Places a document page; Gson maps documentId and pageNumber to snake_case keys, while pageSize
 * keeps its own name.
 */
package com.zoho.sign.sdk.editor.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PagePositionModel(
    @SerializedName("document_id")
    var documentId: String = "",
    @SerializedName("page_number")
    var pageNumber: Int = 0,
    var pageSize: PageSize = PageSize()
)
