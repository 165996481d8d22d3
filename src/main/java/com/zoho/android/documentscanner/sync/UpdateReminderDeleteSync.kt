/*
 * Deletes the given sync record through the processor's sync helper.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync

internal fun SyncProcessor.updateReminderDeleteSync(syncRecord: Sync) {
    syncHelper.deleteSync(syncRecord)
}
