/*
 * Clears pending edits, gives the adapter a new copy of the page list, and updates the page
 * counter.
 */
package com.zoho.android.documentscanner.activities

internal fun TextOcrServiceActivity.saveEditedPagesUi() {
    editablePageList.clear()
    ocrPageList = ocrPageList.toMutableList()
    textOcrPageAdapter?.ocrPages = ocrPageList
    textOcrPageAdapter?.notifyDataSetChanged()
    setPageCountTextView(getCurrentVisiblePosition(), ocrPageList.size)
}
