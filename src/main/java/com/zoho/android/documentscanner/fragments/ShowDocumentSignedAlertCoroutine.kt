/*
 * Redraws all items of the fragment's document image adapter by notifying it that its data set
 * changed.
 */
package com.zoho.android.documentscanner.fragments

private class ShowDocumentSignedAlertCoroutine(private val fragment: PageEditFragment) {

    suspend fun invoke() {
        fragment.documentImageAdapter.notifyDataSetChanged()
    }
}
