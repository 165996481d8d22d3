/*
 * Looks up the tags of each search-result document, appends each list to the caller's tags and
 * maps it by document id in documentTagMap.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Tag

fun DocumentListFragment.getTagWithDocId1(tags: ArrayList<List<Tag>>) {
    val updatedDocuments = ArrayList<Document>()
    try {
        updatedDocuments.addAll(arrSearchDocuments)
    } catch (e: UninitializedPropertyAccessException) {
        // search results not loaded yet, nothing to add
    }
    var tagList: List<Tag>
    for (doc in updatedDocuments) {
        tagList = docTagJoinHelper.getTagJoinsByDocument(doc._id)!!
        tags.add(tagList)
    }
    // Pairs document x with tags[x], so documents and tag lists line up by index.
    for (x in updatedDocuments.indices) {
        documentTagMap.put(updatedDocuments[x]._id, tags[x])
    }
}
