/*
 * Looks up the tags of each document in a fragment's list, one document at a time on the caller's
 * dispatcher, then switches to the main thread to store them by document id. Entries are appended
 * to the passed list in document order, so entry i pairs with document i only when the list
 * arrives empty.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Tag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SignedDocumentsFragment.getTagWithDocId(tags: ArrayList<List<Tag>>) {
            for (i in 0 until signedDocumentList.size) {
                val docID = signedDocumentList[i]._id
                // A null lookup throws here, before any map entry is written.
                tags.add(docTagJoinHelper.getTagJoinsByDocument(docID)!!)
            }
           withContext(Dispatchers.Main){
                for (i in 0 until signedDocumentList.size) {
                    documentTagMap.put(signedDocumentList[i]._id, tags[i])
                }
            }
        }

internal suspend fun TaggedDocListFragment.getTagWithDocId(tagList: ArrayList<List<Tag>>) {
    val taggedDoc = taggedDocumentList
    for (i in taggedDoc.indices) {
        tagList.add(docTagJoinHelper.getTagJoinsByDocument(taggedDoc[i]._id)!!)
    }

    // The tag map is changed only on the main thread.
    withContext(Dispatchers.Main) {
        updateTagMap(tagList)
    }
}

/** Tags of each reminder document, by index, into documentTagMap. A null result throws. */
internal suspend fun RemindersStatusFragment.getTagWithDocId(tags: ArrayList<List<Tag>>) {
    val documents = reminderDocuments!!
    for (document in documents) {
        tags.add(docTagJoinHelper.getTagJoinsByDocument(document._id)!!)
    }
    withContext(Dispatchers.Main) {
        for (i in documents.indices) {
            documentTagMap.put(documents[i]._id, tags[i])
        }
    }
}
