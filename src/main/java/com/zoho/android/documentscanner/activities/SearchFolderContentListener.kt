/*
 * Handles search-box input for a TaggedDocListActivity: submitting a query hides the keyboard for
 * that activity's search view.
 */
package com.zoho.android.documentscanner.activities

import androidx.appcompat.widget.SearchView
import com.zoho.android.documentscanner.utils.KeyBoardUtil

internal class SearchFolderContentListener constructor(private val activity: TaggedDocListActivity) :
  SearchView.OnQueryTextListener {
  override fun onQueryTextSubmit(query: String?): Boolean {
    val searchView = TaggedDocListActivity.getSearchView(activity)
    KeyBoardUtil.hideKeyboard(activity, searchView)
    return true
  }

  override fun onQueryTextChange(newText: String): Boolean {
    // Returning true marks each text change as handled, so the SearchView takes no action of its
    // own.
    return true
  }
}
