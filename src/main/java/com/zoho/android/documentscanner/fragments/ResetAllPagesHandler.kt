/*
 * Reloads the pager adapter and the preview grid adapter from docImageList, then resets the page
 * counters and the page display and marks the document modified.
 */
package com.zoho.android.documentscanner.fragments

internal class ResetAllPagesHandler(private val fragment: OldPageEditFragment) : (OldPageEditFragment) -> Unit {
    override fun invoke(it: OldPageEditFragment) {
        fragment.documentImageAdapter.setImageList(fragment.docImageList, fragment.document.documentName)
        fragment.previewDocumentGridImageAdapter.setImageList(fragment.docImageList)
        // totalPage is read from the adapter after the reload, so it matches the new list.
        fragment.totalPage = fragment.documentImageAdapter.itemCount
        // Pages count from 1 here, so after a reset the display shows page 1 of totalPage.
        fragment.currentPage = 1
        fragment.setPageDisplayView()
        fragment.isDocumentModified = true
        fragment.mActivity?.invalidateOptionsMenu()
    }
}
