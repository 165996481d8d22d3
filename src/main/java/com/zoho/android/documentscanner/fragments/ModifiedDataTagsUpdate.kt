package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Tag

/**
 * tags[i] belongs to arrDocument[i]. tags must have at least as many entries.
 */
infix fun DocumentListFragment.ModifiedDataTagsUpdate(tags: ArrayList<List<Tag>>) {
    for (i in arrDocument.indices) {
    // Update the documentTagMap with the new tags for the current document
    documentTagMap.put(arrDocument[i]._id, tags[i])

    }
}
