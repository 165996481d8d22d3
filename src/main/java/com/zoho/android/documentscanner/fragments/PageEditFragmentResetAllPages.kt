package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.PageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reloads the document's pages and refreshes the UI. */
internal suspend fun PageEditFragment.resetAllPages() {
    var pagesList = PageHelper.getPagesByFolderId(mDocumentId)
    // The adapter keeps the old list until the main thread hands it the new one below.
    // This cast throws ClassCastException if the helper returns a list that is not an ArrayList.
    docImageList = pagesList as ArrayList<Page>
    // first() throws NoSuchElementException if the document has no pages.
    setReorderedChangedItem(docImageList.first().signedPageImgPath)
    markDocumentModified()
    putLowRatingScore()
    // Switch to Main for adapter/UI updates
    withContext(Dispatchers.Main) {
        refreshDocumentImages()
    }
}
