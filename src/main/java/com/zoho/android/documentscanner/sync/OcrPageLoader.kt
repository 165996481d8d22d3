/*
 * Loads the page that a sync record points to by passing the record's modelId to the processor's
 * page helper.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync

class OcrPageLoader(
    private val processor: SyncProcessor,
    private val syncRecord: Sync
) {

    fun load(): Page? {
        return processor.pageHelper.getPageById(
            syncRecord.modelId
        )
    }
}
