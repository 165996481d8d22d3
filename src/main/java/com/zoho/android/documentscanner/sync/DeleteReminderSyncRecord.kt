/*
 * Deletes a sync record through the processor's sync helper. The function is inlined into each
 * caller.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync

internal inline fun deleteReminderSyncRecord(processor: SyncProcessor, syncRecord: Sync) {
    processor.getSyncHelper().also {
        it.deleteSync(syncRecord)
    }
}
