/*
 * Collects each trashed document's unsynced pages, plus the contact for business cards, and then
 * fills documentPageMap and builds the adapter on the main thread. Pages are appended to pageList
 * in the same order as documentList and read back by index, so pageList must start empty.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.PageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TrashFragment.getPageWithDocId(pageList: ArrayList<List<Page>>) {
    documentContactMap.clear()
    for (i in documentList!!.indices) {
        val document = documentList!![i]
        val pageHelper = PageHelper
        // Null pages are dropped, and a null result throws.
        pageList.add(pageHelper.getUnsyncedPages(document._id)!!.filterNotNull())
        if (document.documentType == "business_card") {
            val contact = contactHelper.getContact(document._id)
            if (contact != null) {
                documentContactMap.put(document._id, contact)
            }
        }
    }
    withContext(Dispatchers.Main) {
        for (i in documentList!!.indices) {
            documentPageMap.put(documentList!![i]._id, pageList[i])
        }
        setupAdapter()
    }
}
