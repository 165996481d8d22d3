package com.zoho.android.documentscanner.activities

import concurrency.CoroutineHelper
import kotlinx.coroutines.Dispatchers

/**
 * Reloads the table page after a sync and refreshes the page UI on the main thread.
 */
suspend fun TableEditActivity.refreshTableAfterSync() {
    val firstUnsyncedPage = pageHelper.getUnsyncedPages(mDocumentId)?.get(0)
    setTablePage(firstUnsyncedPage)
    if (needsPageDownload()) {
        // Cleared so no entries from the previous page remain when checkAndFetchPageData runs.
        dataToBeFetched.clear()
        checkAndFetchPageData()
        // The page fetch is moved onto the main thread.
        CoroutineHelper.runOnContext(Dispatchers.Main) { fetchPages() }
    } else {
        CoroutineHelper.runOnContext(Dispatchers.Main) {
            initiatePageSetUp()
            if (!needsPageDownload())
                removeNoPageContent()
        }
    }
}
