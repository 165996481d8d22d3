/*
 * Forwards each search text change to the activity's document list fragment when one exists. Both
 * submit and change return true, so the query is reported as handled.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import q.L0_2

class DocumentListSearchListener(private val activity: DocumentListActivity) :
    L0_2 {
    override fun onQueryTextSubmit(query: String): Boolean {
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        val newDocumentListFragment: NewDocumentListFragment? =
            activity.getNewDocumentListFragment()
        newDocumentListFragment?.onSearchTextChanged(newText)
        return true
    }
}
