package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.SyncHelper

/** Looks up the page image sync record for the given local id. */
internal suspend fun findPageImageSync(id: Long): Sync? {
    // This uses the same PAGE_IMAGE type key as findPageImageSyncForPage, so both look up the same
    // kind of record.
    return SyncHelper.findSyncByLocalId(id, "PAGE_IMAGE")
}
