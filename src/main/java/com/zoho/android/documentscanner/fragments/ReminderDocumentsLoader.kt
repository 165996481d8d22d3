/*
 * Fetches reminder documents for the fragment, using the upcoming-reminder query when
 * reminderStatus is 1 and the due-reminder query otherwise, both compared against the current
 * time.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class ReminderDocumentsLoader(private val fragment: RemindersStatusFragment) {
    suspend fun execute() {
        val documents: List<Document?>? = if (fragment.reminderStatus == 1) {
            DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.queryDocumentsWithUpcomingReminders(Date().time)!!
        } else {
            DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.queryDocumentsWithDueReminders(Date().time)!!
        }
        // Null entries are dropped, so later steps work with a list of non-null documents.
        fragment.reminderDocuments = documents!!.filterNotNull().toMutableList()

        // Tag and page loading runs before the visibility update, each on the main thread.
        withContext(Dispatchers.Main) { ReminderTagPageLoader(fragment).execute() }
        withContext(Dispatchers.Main) { ReminderVisibilityUpdater(fragment).execute() }
    }
}
