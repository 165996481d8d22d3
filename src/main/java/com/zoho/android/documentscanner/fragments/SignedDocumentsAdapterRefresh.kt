/*
 * Redraws every adapter row, doing nothing while no adapter exists.
 */
package com.zoho.android.documentscanner.fragments

internal fun SignedDocumentsFragment.notifyAdapterDataSetChanged() {
    signedDocumentListAdapter?.notifyDataSetChanged()
}
