/*
 * Filters the signed document list as the search text changes, and hides the keyboard when a
 * search is submitted.
 */
package com.zoho.android.documentscanner.fragments

import androidx.appcompat.widget.SearchView

import com.zoho.android.documentscanner.utils.KeyBoardUtil

class SignedDocumentsQueryListener (private val fragment: SignedDocumentsFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String): Boolean {
        // If there is no adapter yet, the text is ignored; returning true marks each event as
        // handled.
        fragment.signedDocumentListAdapter?.let {
            it.filter.filter(newText)
        }
        return true
    }
    override fun onQueryTextSubmit(query: String): Boolean {
        KeyBoardUtil.hideKeyboard(fragment.mActivity!!, fragment.searchView)
        return true
    }
}
