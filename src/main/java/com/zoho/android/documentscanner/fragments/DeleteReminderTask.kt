/*
 * Deletes the fragment's current reminder on a background thread, stamps the document's modified
 * date and saves the document, then runs DeleteReminderDoneAction on the UI thread.
 */
package com.zoho.android.documentscanner.fragments

import java.util.Date
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.onComplete

internal class DeleteReminderTask(private val fragment: OldPageEditFragment) : (AnkoAsyncContext<ReminderSheetListener>) -> Unit {
    override fun invoke(task: AnkoAsyncContext<ReminderSheetListener>) {
        // onDeleteClicked starts this task only when docReminder is non-null, and the !! throws if
        // it is null when this runs.
        fragment.reminderHelper.deleteReminder(fragment.docReminder!!)
        fragment.document.modifiedDate = Date()
        fragment.documentHelper.updateDocument(fragment.document)
        task.onComplete { DeleteReminderDoneAction(fragment).invoke(it) }
    }
}
