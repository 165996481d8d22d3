package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.PageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * pageList is filled in documentList order, so index i in both refers to the same document; the
 * main-thread loop relies on that pairing.
 */
private suspend fun TrashFragment.getPageWithDocId(pageList: ArrayList<MutableList<Page>>) {
    documentContactMap.a()
    for (i in documentList!!.indices) {
        val document = documentList!![i]
        val pageHelper = PageHelper()
        pageList.add(pageHelper.getUnsyncedPages(document.get_id())!!)
        if (document.getDocumentType() == "business_card") {
            val contact = contactHelper.getContact(document.get_id())
            if (contact != null) {
                documentContactMap.g(document.get_id(), contact)
            }
        }
    }
    withContext(Dispatchers.Main) {
        for (i in documentList!!.indices) {
            documentPageMap.g(documentList!![i].get_id(), pageList[i])
        }
        setupAdapter()
    }
}
