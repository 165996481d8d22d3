/*
 * Appends restored pages to the preview list, notifies the adapter of the inserted range and
 * scrolls to the last item.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Page

internal suspend fun CameraViewFragment.onViewCreated11(tempPages: List<Page>) {
    val oldSize = documentPreviewList.size
    documentPreviewList.addAll(tempPages)
    showDocumentList()
    documentPreviewListAdapter.notifyItemRangeInserted(oldSize, tempPages.size)
    // With 3 existing and 2 restored pages, the inserted range is 3 to 4 and the scroll target is
    // 4.
    val scrollTo = documentPreviewList.size - 1
    if (scrollTo >= 0) mBinding.documentListLayout.layoutManager?.scrollToPosition(scrollTo)
    if (oldSize == 0) scheduleDocumentItemTooltip()
}
