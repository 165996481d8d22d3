package com.zoho.android.documentscanner.sync.models

class APIDocDeMerge {
    var to_document_id: String? = null

    /**
     * The reference cannot be reassigned; callers add page ids to this list in place.
     */
    val page_ids = ArrayList<String>()
}
