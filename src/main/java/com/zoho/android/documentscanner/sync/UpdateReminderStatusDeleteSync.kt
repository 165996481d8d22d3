/*
 * Deletes the sync record via the processor's sync helper, nothing more.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync

internal fun SyncProcessor.updateReminderStatusDeleteSync(syncRecord: Sync) {
    syncHelper.deleteSync(syncRecord)
}
