/*
 * Deletes a sync record through the processor's sync helper and notifies no listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync

internal fun deleteReminderSyncRecordSecond(processor: SyncProcessor, syncRecord: Sync) {
    processor.getSyncHelper().deleteSync(syncRecord)
}
