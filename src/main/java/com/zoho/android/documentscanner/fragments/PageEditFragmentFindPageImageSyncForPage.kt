package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.SyncHelper

/** Looks up the page image sync record of the given page, or null if the page has no id. */
internal suspend fun findPageImageSyncForPage(tempPage: Page): Sync? {
    // A page without an _id has nothing to match on, so null is returned without a lookup.
    val id = tempPage._id ?: return null
    // _id is widened to Long for the lookup.
    return SyncHelper.findSyncByLocalId(id.toLong(), "PAGE_IMAGE")
}
