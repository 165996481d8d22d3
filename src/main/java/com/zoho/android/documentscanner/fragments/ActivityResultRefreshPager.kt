/*
 * Hands the adapter the document name and docImageList, shows the pager, then keeps its position
 * in range; it runs on the main thread when ActivityResultLoadPages calls it.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import com.zoho.android.documentscanner.pdf.ShareCacheManager

/** Rebuilds the pager UI after the document and pages have been loaded. */
internal class ActivityResultRefreshPager(private val fragment: PageEditFragment) {
    suspend operator fun invoke() {
        fragment.putLowRatingScore()
        ShareCacheManager.markEntryDirty(fragment.document.documentName)
        fragment.documentImageAdapter.setDocument(
            fragment.document.documentName,
            fragment.docImageList
        )
        fragment.documentImageAdapter.notifyDataSetChanged()
        fragment.mBinding.documentPager.visibility = View.VISIBLE
        fragment.viewPager2?.let {
            // The adapter is attached only when none is set, so repeated refreshes reuse it.
            if (it.adapter == null) it.adapter = fragment.documentImageAdapter
        }
        fragment.viewPager2?.let {
            // If the list shrank below the current position, for example item 5 with 3 pages, jump
            // without animation to index 2, the last page.
            if (!fragment.docImageList.isNullOrEmpty() &&
                (it.currentItem >= (fragment.docImageList?.size ?: 0))
            )
                it.setCurrentItem(fragment.docImageList?.size!! - 1, false)
        }
    }
}
