/*
 * Document page size and orientation as free-form strings, with the size sent under doc_size.
 */
package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

class ResizeDocument {
    @SerializedName("doc_size")
    var docSize: String? = null
    var orientation: String? = null
}
