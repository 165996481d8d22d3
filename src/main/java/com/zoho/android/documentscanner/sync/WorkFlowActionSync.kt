/*
 * Inserts a workflow action sync record through the processor's sync helper.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync

internal suspend fun insertWorkFlowActionSync(processor: SyncProcessor, sync: Sync) =
    processor.syncHelper.insertSync(sync)
