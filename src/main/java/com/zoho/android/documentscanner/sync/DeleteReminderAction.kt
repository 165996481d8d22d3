/*
 * Finishes a reminder-deletion sync record by deleting the record itself, with no request made
 * here.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync

internal class DeleteReminderAction(
    private val syncRecord: Sync,
    private val processor: SyncProcessor
) {
    suspend fun execute() {
        processor.syncHelper.deleteSync(syncRecord)
    }
}
