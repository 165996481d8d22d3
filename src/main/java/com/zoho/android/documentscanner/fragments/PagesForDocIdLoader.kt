package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the pages of [docId] and hands them to [PagesLoadedUpdater] on the main thread.
 */
internal class PagesForDocIdLoader(
    private val fragment: RemindersStatusFragment,
    private val docId: Long,
    private val index: Int,
) {
    fun load(scope: CoroutineScope) {
        // The page query runs on the caller's thread; only the UI update is moved to the main
        // dispatcher.
        val pages = fragment.pageHelper.getUnsyncedPages(docId)
        // A null result launches nothing, so the updater never runs for this document.
        if (pages != null) {
            scope.launch(Dispatchers.Main) {
                PagesLoadedUpdater(fragment, docId, pages, index).update()
            }
        }
    }
}
