/*
 * Merges remote page IDs for the given page through pageHelper, suspending until the call
 * completes.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Page

internal class PageSelectedMergeIds(
    private val currentPage: Page,
    private val fragment: PageEditFragment
) {
    suspend operator fun invoke() {
        fragment.pageHelper.mergeRemotePageIds(currentPage)
    }
}
