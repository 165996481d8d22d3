/*
 * Reloads the document record and its unsynced pages from the database, then refreshes the adapter
 * on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ActivityResultReloadDocument(private val fragment: PageEditFragment) {
    suspend operator fun invoke() {
        // The !! throws if no document matches mDocumentId.
        fragment.document =
            fragment.documentHelper.getDocumentById(fragment.mDocumentId)!!
        // A null or empty page list leaves the existing pages and UI untouched.
        fragment.pageHelper.getUnsyncedPages(fragment.mDocumentId)?.takeIf {
            it.isNotEmpty()
        }?.filterNotNull()?.let {
            fragment.docImageList.clear()
            fragment.docImageList.addAll(it)
            fragment.arrPages = it
            withContext(Dispatchers.Main) { ActivityResultUpdatePagesUi(fragment)() }
        }
    }
}
