/*
 * Drops the deleted page from the adapter, then re-reads the page count and refreshes tab state.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Page

internal fun updateAfterDelete(doc: Page, fragment: PageEditFragment) {
    fragment.documentImageAdapter.removePage(doc)
    fragment.totalPage = fragment.documentImageAdapter.itemCount
    fragment.tabFragmentListener?.onTabSelected()
}
