/*
 * Removes the given sync record using the processor's sync helper.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync

internal fun SyncProcessor.updateReminderDeleteSyncRetry(syncRecord: Sync) {
    syncHelper.deleteSync(syncRecord)
}
