package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Tag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TaggedDocListFragment.getTagWithDocId(tagList: ArrayList<List<Tag>>) {
    val taggedDoc = taggedDocumentList
    for (i in taggedDoc.indices) {
        // Appending in list order lets updateTagMap pair tags by index. A null result throws.
        tagList.add(docTagJoinHelper.getTagJoinsByTag(taggedDoc[i]._id)!!)
    }

    withContext(Dispatchers.Main) {
        updateTagMap(tagList)
    }
}
