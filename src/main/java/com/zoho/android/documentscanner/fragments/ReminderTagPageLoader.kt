package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReminderTagPageLoader(private val fragment: RemindersStatusFragment) {
    suspend fun execute() {
        val reminderDocuments = RemindersStatusFragment.getReminderDocuments(fragment)
        // An empty list starts no loads. Tag and page loads run in new IO scopes, so execute
        // returns before they finish.
        if (reminderDocuments?.isNotEmpty()!!) {
            CoroutineScope(Dispatchers.IO).launch(
                block = getTagWithDocId(fragment, ArrayList())
            )
            fragment.postDelayedRefresh()
            CoroutineScope(Dispatchers.IO).launch(
                block = getPageWithDocId(fragment, ArrayList())
            )
        }
    }
}
