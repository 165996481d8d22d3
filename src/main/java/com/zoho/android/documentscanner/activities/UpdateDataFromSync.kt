/*
 * Refreshes the current table page after a sync record arrives, then either starts fetching
 * missing page data behind a progress bar or loads the page preview and hides the bar.
 */
package com.zoho.android.documentscanner.activities

import android.widget.ImageView
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.utils.ImageCacheUtils

internal fun TableEditActivity.updateDataFromSync(sync: Sync) {
    // Matches are tried in order: local page id, remote page id, then the document's remote id,
    // which falls back to the document's first unsynced page.
    if (tablePage?._id == sync.modelId) {
        tablePage = pageHelper.getPageById(sync.modelId)
    } else if (tablePage?.remotePageFileId == sync.remoteId) {
        tablePage = pageHelper.getPageByRemoteId(sync.remoteId)
    } else if (tabledoc?.remoteDocFileId == sync.parentRemoteId) {
        val page = pageHelper.getUnsyncedPages(mDocumentId)
        tablePage = page?.get(0)
    }
    if (needsPageDownload()) {
        dataToBeFetched.clear()
        checkAndFetchPageData()
        showProgressBar()
    } else {
        ImageCacheUtils.loadImage(
            tablePage?.previewPath, mBinding.photoLayout, ImageView.ScaleType.FIT_CENTER, this
        )
        hideProgressBar()
    }
}
