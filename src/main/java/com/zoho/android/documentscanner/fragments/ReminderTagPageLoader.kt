/*
 * Starts tag and page lookups for the fragment's reminder documents on IO coroutines, with a
 * delayed refresh scheduled between them, and does nothing when the list is empty.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Page
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReminderTagPageLoader(private val fragment: RemindersStatusFragment) {
    suspend fun execute() {
        val reminderDocuments = fragment.reminderDocuments
        if (reminderDocuments?.isNotEmpty()!!) {
            // Launched without being awaited, so execute returns before either lookup finishes.
            CoroutineScope(Dispatchers.IO).launch { fragment.getTagWithDocId(ArrayList()) }
            fragment.postDelayedRefresh()
            CoroutineScope(Dispatchers.IO).launch { fragment.getPageWithDocId(ArrayList<List<Page>>()) }
        }
    }
}
