/*
 * Database calls run in the caller's coroutine context and only the confirmation is switched to
 * Dispatchers.Main, while the fresh lookup overwrites the docReminder field.
 */
package com.zoho.android.documentscanner.fragments

import java.util.Date

import com.zoho.android.documentscanner.DocScanApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Re-fetches the reminder and removes it; a reminder with a remote id is marked removed and
 * queued for sync.
 */
internal suspend fun PageEditFragment.performReminderOnClick() {
    // The !! throws if docReminder is null on entry.
    var reminder = reminderHelper.getReminderByFolder(docReminder!!.reminderId)
    docReminder = reminder
    if (docReminder != null) {
        // With a remote id the row is kept, flagged removed and given a REMINDER sync record;
        // otherwise it is deleted outright.
        if (docReminder!!.remoteReminderId != null) {
            docReminder!!.removed = true
            reminderHelper.updateReminder(docReminder!!)
            val syncHandler = DocScanApplication.getSyncHandler()
            syncHandler?.createOrUpdateSyncRecord("REMINDER", docReminder!!.reminderId, 1003)
        } else {
            reminderHelper.deleteReminder(docReminder!!)
        }
        // tempDoc is the same object as document, so the new date also lands on document.
        var tempDoc = document
        tempDoc.modifiedDate = Date()
        documentHelper.updateDocument(tempDoc)
        withContext(Dispatchers.Main) {
            showReminderCleared()
        }
    } else {
        // Reminder not found: state is reset here without the toast.
        docReminder = null
        markDocumentModified()
        markReminderChanged()
        mActivity?.invalidateOptionsMenu()
    }
}
