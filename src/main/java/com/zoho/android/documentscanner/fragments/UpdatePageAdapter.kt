/*
 * Maps each tagged document's id to its page list, then builds the adapter on first use or
 * refreshes the existing one.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Page

internal fun TaggedDocListFragment.updatePageAdapter(pagesList: ArrayList<List<Page>>) {
    val taggedDoc = taggedDocumentList

    // pagesList is matched by position and needs at least as many entries as taggedDocumentList.
    for (i in taggedDoc.indices) {
        documentPageMap.put(taggedDoc[i]._id, pagesList[i])
    }

    if (taggedDocumentListAdapter == null) {
        setAdapter()
    } else {
        taggedDocumentListAdapter?.notifyDataSetChanged()
    }

}
