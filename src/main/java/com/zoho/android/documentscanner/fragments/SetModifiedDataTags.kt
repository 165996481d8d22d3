/*
 * Adds one tag list per document to tags, in arrDocument order, so index i matches document i. It
 * then passes the filled list to setModifiedDataTagsOnMain on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Tag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DocumentListFragment.setModifiedDataTags(
    tags: ArrayList<List<Tag>>
) {
    for (i in arrDocument.indices) {
        tags.add(docTagJoinHelper.getTagJoinsByTag(arrDocument[i]._id)!!)
    }

    withContext(Dispatchers.Main) {
        setModifiedDataTagsOnMain(tags)
    }
}
