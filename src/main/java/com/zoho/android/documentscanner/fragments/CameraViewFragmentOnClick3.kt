/*
 * Refreshes the preview strip after a capture: reads allDocuments on IO, then resets the adapter
 * list and selected position on the main thread, disables rotation, and finally deletes all temp
 * pages on IO.
 */
package com.zoho.android.documentscanner.fragments

import api.responsemeta.CoroutineLauncher
import com.zoho.android.documentscanner.database.utils.TempPageHelper
import kotlinx.coroutines.Dispatchers

suspend fun CameraViewFragment.onClick3() {
    // Awaited first so the refresh sees pages whose saves were still in flight.
    awaitPendingCaptureSaves()
    CoroutineLauncher.withDispatcher(Dispatchers.IO) {
        // Update document list with database changes
        allDocuments
    }
    CoroutineLauncher.withDispatcher(Dispatchers.Main) {
        documentPreviewListAdapter.setList(documentPreviewList)
        val holder = mBinding.documentListLayout
            .findViewHolderForAdapterPosition(currentDocumentPosition)
        documentPreviewListAdapter.setSelectedPosition(currentDocumentPosition, holder)
    }
    setRotateButtonClickable(false)
    CoroutineLauncher.withDispatcher(Dispatchers.IO) { TempPageHelper.deleteAllTempPages() }
}
