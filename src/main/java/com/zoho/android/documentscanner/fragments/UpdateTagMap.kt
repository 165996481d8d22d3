/*
 * Maps each tagged document's id to its tag list, pairing the two lists by position.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Tag

internal fun TaggedDocListFragment.updateTagMap(tagList: ArrayList<List<Tag>>) {
    val taggedDoc = taggedDocumentList

    for (i in taggedDoc.indices) {
        documentTagMap.put(taggedDoc.get(i)._id, tagList[i])
    }
}
