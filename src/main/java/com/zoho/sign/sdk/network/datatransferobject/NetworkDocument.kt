package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.editor.datatransferobject.NetworkDocumentPage

import S9.a_2
import S9.c_2
import androidx.annotation.Keep

/**
 * By default the name is empty, the size is 0 and totalPages is 1 with an empty pages list, so
 * nothing keeps totalPages equal to pages.size.
 */
@Keep
data class NetworkDocument(
    @a_2
    @c_2("document_name")
    val documentName: String = "",
    @a_2
    @c_2("image_string")
    val imageString: String? = null,
    @a_2
    @c_2("document_order")
    val documentOrder : String? = null,
    @a_2
    @c_2("created_time")
    val createdTime: String?= null,
    @a_2
    @c_2("modified_time")
    val modifiedTime:String?= null,
    @a_2
    @c_2("document_size")
    val documentSize:Long = 0,
    @a_2
    @c_2("total_pages")
    val totalPages:Int = 1,
    @a_2
    @c_2("document_id")
    val documentId:String?= null,
    @a_2
    @c_2("pages")
    val pages : List<NetworkDocumentPage> = emptyList()
)
