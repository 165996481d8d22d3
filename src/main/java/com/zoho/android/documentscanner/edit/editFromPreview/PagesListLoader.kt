package com.zoho.android.documentscanner.edit.editFromPreview

import com.zoho.android.documentscanner.database.utils.PageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the document's pages, processes them in parallel and refreshes the
 * view once all pages are processed.
 */
class PagesListLoader(
    private val activity: EditFromPreviewActivity
) {

    /** Loads pages and refreshes the view once all pages are processed. */
    suspend fun load(scope: CoroutineScope) {
        // A null result becomes an empty list, so no processing jobs start and only the final
        // refresh runs.
        activity.changedPagesList = PageHelper.getUnsyncedPages(activity.documentId)?.filterNotNull()?.toMutableList() ?: ArrayList()
        activity.originalPagesList = PageHelper.getUnsyncedPages(activity.documentId)?.filterNotNull() ?: ArrayList()

        // With exactly one page, the single-page view is set up on the main thread before
        // processing starts.
        if (activity.changedPagesList.size == 1) {
            withContext(Dispatchers.Main) {
                activity.hideApplyToAllControls()
            }
        }

        val jobs: List<Job> = activity.changedPagesList.map { page ->
            scope.launch {
                activity.prepareCacheFiles(page)
            }
        }

        // The refresh must wait until every page's processing job has finished.
        jobs.joinAll()
        withContext(Dispatchers.Main) {
            activity.refreshPagesAfterSetup()
        }
    }
}
