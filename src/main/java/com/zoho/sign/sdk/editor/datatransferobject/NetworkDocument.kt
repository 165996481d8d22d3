/*
 * Describes one document as parsed by Gson from snake_case JSON keys: its name, image, order,
 * timestamps, byte size, page count, id and rendered pages.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName

/**
 * Absent keys fall back to the Kotlin defaults: text fields become null, size becomes 0,
 * totalPages becomes 1 and pages becomes an empty list.
 */
data class NetworkDocument(
    @SerializedName("document_name")
    val documentName: String? = null,
    @SerializedName("image_string")
    val imageString: String? = null,
    @SerializedName("document_order")
    val documentOrder: String? = null,
    @SerializedName("created_time")
    val createdTime: String? = null,
    @SerializedName("modified_time")
    val modifiedTime: String? = null,
    @SerializedName("document_size")
    val documentSize: Long = 0,
    @SerializedName("total_pages")
    val totalPages: Int = 1,
    @SerializedName("document_id")
    val documentId: String? = null,
    @SerializedName("pages")
    val pages: List<NetworkDocumentPage> = emptyList()
)
