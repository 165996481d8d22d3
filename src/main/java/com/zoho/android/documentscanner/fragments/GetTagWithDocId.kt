package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Tag

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SignedDocumentsFragment.getTagWithDocId(tags: ArrayList<List<Tag>>) {
            // tags must start empty, because tags[i] is matched to signedDocumentList[i] by index;
            // !! throws on a null result.
            for (i in 0 until signedDocumentList.size) {
                val docID = signedDocumentList[i]._id
                tags.add(docTagJoinHelper.getTagJoinsByTag(docID)!!)
            }
           withContext(Dispatchers.Main){
                for (i in 0 until signedDocumentList.size) {
                    documentTagMap[signedDocumentList[i]._id] = tags[i]
                }
            }
        }
