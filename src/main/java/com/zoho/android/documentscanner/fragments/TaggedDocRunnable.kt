/*
 * Runs UI work for the tagged documents fragment. Mode 0 opens the title editor on the stored item
 * view, and any other mode shows the empty-list layout.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import com.zoho.android.documentscanner.widgets.CustomEditText

class TaggedDocRunnable(val fragment: TaggedDocListFragment, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
                0 -> {
                    // Returns without doing anything when no adapter exists.
                    val customAdapter = fragment.taggedDocumentListAdapter ?: return
                    customAdapter.showTitleEditor(fragment.itemview as CustomEditText, fragment.getEllipsizeTextView()!!)
                }

                else -> fragment.mBinding.emptyTaggedDocLayout.visibility = View.VISIBLE
            }
    }
}
