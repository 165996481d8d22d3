/*
 * Shows a short toast with the exception's message when loading the selected documents for sharing
 * fails.
 */
package com.zoho.android.documentscanner.documentList

import android.widget.Toast

internal class NewDocumentListFragmentShowMultipleShareDocumentShareSheet12(private val fragment: NewDocumentListFragment, private val e: Exception) {
    fun invoke() {
        Toast.makeText(fragment.mActivity, "Error loading documents: ${e.message}", Toast.LENGTH_SHORT).show()
    }
}
