/*
 * Gson body pairing a to_document_id with a mutable, initially empty list of page_ids.
 */
package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

class APIDocDeMerge {
    @SerializedName("to_document_id")
    var toDocumentId: String? = null

    @SerializedName("page_ids")
    val pageIds = ArrayList<String>()
}
