/*
 * Wraps the documents that Gson reads from the JSON key document_ids.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName

internal data class NetworkUploadDocument(
    @SerializedName("document_ids")
    var documentList: List<NetworkDocument> = emptyList()
)
