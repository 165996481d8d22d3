/*
 * Runs after SignedAlertSaveTask finishes. It refreshes the page adapter, then sends the annotate,
 * reorder and sign item ids to the matching bottom-sheet handler and any other id to
 * performOnItemClick with a null second argument.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.R

internal class SignedAlertMenuAction(private val fragment: OldPageEditFragment, private val itemId: Int) : (OldPageEditFragment) -> Unit {
    override fun invoke(it: OldPageEditFragment) {
        fragment.documentImageAdapter.notifyDataSetChanged()
        when {
            itemId == R.id.annotate_option -> {
                fragment.docDetailsBottomSheetListener.onAnnotateClick()
            }
            itemId == R.id.re_order_option -> {
                fragment.docDetailsBottomSheetListener.onReorderClick()
            }
            itemId == R.id.sign_option -> {
                fragment.docDetailsBottomSheetListener.onSignClick()
            }
            else -> {
                fragment.performOnItemClick(itemId, null)
            }
        }
    }
}
