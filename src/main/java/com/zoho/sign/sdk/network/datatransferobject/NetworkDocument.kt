/*
 * Describes one document of a request as Gson reads it from JSON, together with its page list.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.editor.datatransferobject.NetworkDocumentPage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NetworkDocument(
    @Expose
    @SerializedName("document_name")
    val documentName: String = "",
    @Expose
    @SerializedName("image_string")
    val imageString: String? = null,
    @Expose
    @SerializedName("document_order")
    val documentOrder : String? = null,
    @Expose
    @SerializedName("created_time")
    val createdTime: String?= null,
    @Expose
    @SerializedName("modified_time")
    val modifiedTime:String?= null,
    @Expose
    @SerializedName("document_size")
    val documentSize:Long = 0,
    @Expose
    @SerializedName("total_pages")
    val totalPages:Int = 1,
    @Expose
    @SerializedName("document_id")
    val documentId:String?= null,
    @Expose
    @SerializedName("pages")
    val pages : List<NetworkDocumentPage> = emptyList()
)
