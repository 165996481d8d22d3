package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the document's pages from the DB, then refreshes the pager on the UI thread. */
internal class ActivityResultLoadPages(private val fragment: PageEditFragment) {
    suspend operator fun invoke() {
        fragment.pageHelper.getUnsyncedPages(fragment.mDocumentId)?.filterNotNull()?.let {
            // arrPages is replaced by the returned list, and docImageList is cleared and refilled
            // with it.
            fragment.arrPages = it
            fragment.docImageList.clear()
            fragment.docImageList.addAll(it)
        }
        // The pager refresh runs even when no pages were returned.
        withContext(Dispatchers.Main) { ActivityResultRefreshPager(fragment)() }
    }
}
