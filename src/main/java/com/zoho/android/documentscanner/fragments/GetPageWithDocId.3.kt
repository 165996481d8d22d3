package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Page
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TaggedDocListFragment.getPageWithDocId(pagesList: ArrayList<List<Page>>) {
    val taggedDoc = taggedDocumentList

    for (i in taggedDoc.indices) {
        // Pages are appended in list order, so index i pairs with taggedDoc[i]. A null result
        // throws.
        pagesList.add(pageHelper.getUnsyncedPages(taggedDoc[i]._id)!!)
    }

    withContext(Dispatchers.Main) {
        updatePageAdapter(pagesList)
    }
}
