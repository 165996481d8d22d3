/*
 * Follows the same steps as SyncDocumentPages: it posts a delayed refresh on the fragment, then
 * runs getPagesForDocId's block for doc's ID and the document count on a new IO scope, returning
 * before that block completes.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Document
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncDocumentPagesAlt(
    private val fragment: RemindersStatusFragment,
    private val doc: Document,
    private val documents: List<Document>,
) {
    suspend fun execute() {
        val id = doc._id
        val size = documents.size

        fragment.postDelayedRefresh()

        CoroutineScope(Dispatchers.IO).launch(
            block = getPagesForDocId(fragment, id, size)
        )
    }
}
