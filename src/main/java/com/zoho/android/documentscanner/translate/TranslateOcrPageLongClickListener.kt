/*
 * Implements the pager adapter's long-click listener with an empty handler, so long presses do
 * nothing.
 */
package com.zoho.android.documentscanner.translate

import com.zoho.android.documentscanner.adapters.TranslateOcrPageVPAdapter

class TranslateOcrPageLongClickListener : TranslateOcrPageVPAdapter.ViewHolderClickListener {

    override fun onPagerLongClick(pos: Int) {
    }
}
