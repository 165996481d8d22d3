package com.zoho.android.documentscanner.activities

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.DocScanApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * docReminder must be non-null here or this throws. Reminders with a remote id get a sync record
 * before local deletion; unsynced ones drop their pending sync records and are deleted locally.
 */
internal suspend fun TableEditActivity.performReminderOnClickWork() {
    if (docReminder!!.remoteReminderId != null) {
        DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
            "REMINDER", docReminder!!.reminderId, 1003
        )
        // Flagged as removed before deleteReminder so the deleted reminder carries that state.
        docReminder!!.isRemoved = true
        reminderHelper.deleteReminder(docReminder!!)
    } else {
        DocScanApplication.getSyncHandler()?.deleteAllSyncRecordsForModel(docReminder!!.reminderId, "REMINDER")
        reminderHelper.deleteReminder(docReminder!!)
    }
    tableDocument?.let { W_2.w(it) }
    tableDocument?.let { documentHelper.updateDocument(it) }
    // Database work above runs on the caller's dispatcher; only the UI refresh is moved to the
    // main thread.
    withContext(Dispatchers.Main) { updateReminderUi() }
}
