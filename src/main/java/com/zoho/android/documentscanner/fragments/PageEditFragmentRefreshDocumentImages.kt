package com.zoho.android.documentscanner.fragments

/** Updates the ViewPager adapter with new page list and refreshes UI. */
internal suspend fun PageEditFragment.refreshDocumentImages() {
    documentImageAdapter.setDocument(document.documentName, docImageList)
    totalPage = documentImageAdapter.itemCount
    // The position resets to page 1 because the old position may exceed the new page count.
    currentPage = 1
    markDocumentModified()
    mActivity?.invalidateOptionsMenu()
}
