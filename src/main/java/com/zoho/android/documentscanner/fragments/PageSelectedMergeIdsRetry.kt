/*
 * Makes the same pageHelper.mergeRemotePageIds call as PageSelectedMergeIds, for the page passed
 * in.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Page

internal class PageSelectedMergeIdsRetry(
    private val currentPage: Page,
    private val fragment: PageEditFragment
) {
    suspend operator fun invoke() {
        fragment.pageHelper.mergeRemotePageIds(currentPage)
    }
}
