/*
 * Collects the selected documents from the list adapter's current items. It then hands them to the
 * share-sheet step on the main thread. Any exception while collecting is reported through the
 * error step, also on the main thread.
 */
package com.zoho.android.documentscanner.documentList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NewDocumentListFragmentShowMultipleShareDocumentShareSheet1(private val fragment: NewDocumentListFragment, private val selectedDocumentIds: LongArray) {
    suspend fun invoke() {
        try {
            val currentList = fragment.newDocumentListAdapter.currentList

            // Only document rows count and folder rows are dropped. Selection comes from each
            // document's own isSelected flag, not from selectedDocumentIds.
            val selectedDocuments = currentList
                .filterIsInstance<FolderDocument.DocumentItem>()
                .map { docItem -> docItem.document }
                .filter { it.isSelected }
                .toMutableList()

            withContext(Dispatchers.Main) {
                NewDocumentListFragmentShowMultipleShareDocumentShareSheet11(selectedDocuments, fragment, selectedDocumentIds).invoke()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                NewDocumentListFragmentShowMultipleShareDocumentShareSheet12(fragment, e).invoke()
            }
        }
    }
}
