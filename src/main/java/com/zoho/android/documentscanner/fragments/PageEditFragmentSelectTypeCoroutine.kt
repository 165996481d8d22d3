/*
 * Saves a page through the fragment's page helper, then creates or updates the page's sync record.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Page

private class PageEditFragmentSelectTypeCoroutine(
    private val page: Page,
    private val fragment: PageEditFragment
) {
    suspend fun invoke() {
        fragment.pageHelper.savePage(page)
        // This step is skipped when there is no sync handler. A page whose id is null throws here.
        DocScanApplication.getSyncHandler()
            ?.createOrUpdateSyncRecord("PAGE", page._id!!, 1001)
    }
}
