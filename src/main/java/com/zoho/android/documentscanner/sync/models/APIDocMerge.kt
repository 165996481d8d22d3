/*
 * Gson body holding a mutable, initially empty list of document_ids.
 */
package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

class APIDocMerge {
    @SerializedName("document_ids")
    val documentIds = ArrayList<String>()
}
