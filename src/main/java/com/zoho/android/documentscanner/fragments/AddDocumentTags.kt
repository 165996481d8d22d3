package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page

/**
 * Refreshes the cached pages and tags of doc. A null result leaves the existing entry in
 * place.
 */
fun updateDocument(fragment: DocumentListFragment, doc: Document) {
    val page: List<Page>? = fragment.pageHelper.getUnsyncedPages(doc._id)?.filterNotNull()
    page?.let {
        fragment.documentPageMap.put(doc._id, page)
    }
    val joins = fragment.docTagJoinHelper.getTagJoinsByDocument(doc._id)
    joins?.let {
        fragment.documentTagMap.put(doc._id, joins)
    }
}
