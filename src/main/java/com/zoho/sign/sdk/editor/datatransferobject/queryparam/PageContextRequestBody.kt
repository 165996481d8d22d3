/*
 * Paging and sort settings; the defaults (start "1", DESC on expire_by) apply only when an
 * argument is omitted.
 */
package com.zoho.sign.sdk.editor.datatransferobject.queryparam

import com.google.gson.annotations.SerializedName

data class PageContextRequestBody(
    @SerializedName("start_index")
    var startIndex: String? = "1",

    @SerializedName("sort_order")
    var sortOrder: String? = "DESC",

    @SerializedName("sort_column")
    var sortColumn: String? = "expire_by"
)
