package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

/**
 * Only is_locked has a non-null default, false; every other field starts null until set.
 */
class APIDocument {

    /*Name of the Document*/
    var name: String? = null

    /*Id of the parent folder*/
    @SerializedName("parent_id")
    var parentId: String? = null


    /*Document Type*/
    @SerializedName("document_type")
    var documentType: String? = null

    /*Lock Document*/
    @SerializedName("is_locked")
    var locked: Boolean = false

    /*(Optional)Time when document was created*/
    @SerializedName("created_time")
    var createdTime: Long? = null

    /*(Optional)Time when document was modified*/
    @SerializedName("modified_time")
    var modifiedTime: Long? = null

    /*(Optional)Edit tools metadata*/
    @SerializedName("edit_tools_meta")
    var editToolsMeta: EditToolsMetaDocument? = null

    /*(Optional)Sign metadata*/
    @SerializedName("sign_details")
    var signDetails: SignDetails? = null

    /*(Optional)Sign Document Link*/
    @SerializedName("sign_pdf_link")
    private var signPdfLink: String? = null
}
