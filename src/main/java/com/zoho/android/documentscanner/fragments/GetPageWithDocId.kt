/*
 * Loads the unsynced pages of each document shown by three list fragments, appending one page list
 * per document to the caller's list in document order. Then, on the main thread, it maps those
 * pages to document ids and creates or refreshes the adapter. The page queries run on the caller's
 * context; the map and adapter work is wrapped in Dispatchers.Main.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.utils.AppPreferences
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
    // The !! throws if getUnsyncedPages returns null for a document, and null entries inside its
    // result are dropped.
    tempList.forEach { doc ->
        pageList.add(pageHelper.getUnsyncedPages(doc._id)!!.filterNotNull())
    }
    withContext(Dispatchers.Main) {
        tempList.forEachIndexed { index, document ->
            if (pageList.size > index) {
                documentPageMap.put(document._id, pageList[index])
            }
        }
        // The first call builds the adapter, and later calls hand the current lists and maps to
        // the existing one.
        if (documentListAdapter == null) {
            setupAdapter()
        } else {
            documentListAdapter?.updateDocuments(arrDocument, arrSearchDocuments, documentPageMap, documentTagMap)
        }
    }
}

suspend fun SignedDocumentsFragment.getPageWithDocId(pageList: ArrayList<List<Page>>) {
            for (i in 0 until signedDocumentList.size) {
                val docID = signedDocumentList[i]._id
                val pages = pageHelper.getUnsyncedPages(docID)!!.filterNotNull()
                pageList.add(pages)
            }
            withContext(Dispatchers.Main){
                for (i in 0 until signedDocumentList.size) {
                    // pageList[i] is the list appended for document i when the caller passes an
                    // empty pageList.
                    documentPageMap.put(signedDocumentList[i]._id, pageList[i])
                }
                if (signedDocumentListAdapter == null) {
                    setupRecyclerView()
                } else {
                    // A grid preference that differs from isGrid forces a full recycler view
                    // rebuild instead of an in-place update.
                    if (isGrid != AppPreferences(requireActivity().baseContext).getGridPreference()) {
                        setupRecyclerView()
                    } else {
                        signedDocumentListAdapter?.updateDocuments(signedDocumentList)
                    }
                }
            }
        }

internal suspend fun TaggedDocListFragment.getPageWithDocId(pagesList: ArrayList<List<Page>>) {
    val taggedDoc = taggedDocumentList

    for (i in taggedDoc.indices) {
        pagesList.add(pageHelper.getUnsyncedPages(taggedDoc[i]._id)!!.filterNotNull())
    }

    withContext(Dispatchers.Main) {
        updatePageAdapter(pagesList)
    }
}
