/*
 * Replaces the fragment's preview pages with the given list when there is one, then refreshes the
 * tray on the main thread. When no pages remain, it clears the tray flag and hides the document
 * list.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Page
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CameraViewFragment.storePagesAndRefresh(pages: ArrayList<*>?) {
    val updatedPages = ArrayList<Page>()
    pages?.let {
        for (page in it) {
            // Each element must be a Page, or this cast throws.
            updatedPages.add(page as Page)
        }
    }
    withContext(Dispatchers.Main) {
        // A null list, as after the editor, keeps the tray's pages and only refreshes them.
        if (pages != null) {
            documentPreviewList.clear()
            documentPreviewList.addAll(updatedPages)
        }
        documentPreviewListAdapter.notifyDataSetChanged()
        if (documentPreviewList.size > 0) {
            setPageInTray(true)
        } else {
            setPageInTray(false)
            hideDocumentList()
        }
    }
}
