/*
 * Finishes a page-content sync by deleting its sync record through the processor's sync helper.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync

class PageContentDeleter(
    private val processor: SyncProcessor,
    private val syncRecord: Sync
) {

    fun delete() {
        processor.syncHelper.deleteSync(syncRecord)
    }
}
