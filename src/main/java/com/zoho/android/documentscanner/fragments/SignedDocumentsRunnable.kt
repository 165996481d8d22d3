/*
 * Runs UI work for the signed documents fragment. Mode 0 updates its lock state, and any other
 * mode opens the title editor on the current item view.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.widgets.CustomEditText

class SignedDocumentsRunnable(val fragment: SignedDocumentsFragment, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
                0 -> SignedDocumentsFragment.updateUILockState(fragment)

                else -> {
                    // Returns without doing anything when no adapter exists.
                    val customAdapter = SignedDocumentsFragment.getSignedDocumentListAdapter(fragment) ?: return
                    customAdapter.showTitleEditor(fragment.itemView as CustomEditText, fragment.ellipsizeTextView!!)
                }
            }
    }
}
