package com.zoho.android.documentscanner.sync.models

/**
 * Only is_locked has a non-null default, false; every other field starts null until set.
 */
class APIDocument {

    /*Name of the Document*/
    var name: String? = null

    /*Id of the parent folder*/
    var parent_id: String? = null


    /*Document Type*/
    var document_type: String? = null

    /*Lock Document*/
    var is_locked: Boolean = false

    /*(Optional)Time when document was created*/
    var created_time: Long? = null

    /*(Optional)Time when document was modified*/
    var modified_time: Long? = null

    /*(Optional)Edit tools metadata*/
    var edit_tools_meta: EditToolsMetaDocument? = null

    /*(Optional)Sign metadata*/
    var sign_details: SignDetails? = null

    /*(Optional)Sign Document Link*/
    private var sign_pdf_link: String? = null
}
