package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches pages for each document in the search list and updates documentPageMap, then sets up or updates adapter.
 */
internal suspend fun DocumentListFragment.getPageWithDocId(pageList: ArrayList<List<Page>>) {
    val tempList = ArrayList<Document>()
    // arrSearchDocuments is lateinit and may not be set yet
    val searchDocuments = try {
        arrSearchDocuments
    } catch (e: UninitializedPropertyAccessException) {
        null
    }
    if (searchDocuments != null) {
        tempList.addAll(searchDocuments)
    }
    // Pages are added in tempList order, so pageList[i] belongs to tempList[i]. The !! throws if
    // getUnsyncedPages returns null.
    tempList.forEach { doc ->
        pageList.add(pageHelper.getUnsyncedPages(doc._id)!!)
    }
    // documentPageMap and the adapter are touched only on the main thread.
    withContext(Dispatchers.Main) {
        tempList.forEachIndexed { index, document ->
            if (pageList.size > index) {
                documentPageMap.put(document._id, pageList[index])
            }
        }
        // The first call creates the adapter, and later calls refresh it.
        if (documentListAdapter == null) {
            setupAdapter()
        } else {
            documentListAdapter?.updateDocuments(arrDocument, arrSearchDocuments, documentPageMap, documentTagMap)
        }
    }
}
