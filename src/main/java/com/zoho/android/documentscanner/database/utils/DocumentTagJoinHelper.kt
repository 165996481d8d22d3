/*
 * Thin wrappers over the document–tag join DAO, which links documents and tags many-to-many. They
 * add and remove single join rows and look up the tags of one document or the documents behind
 * given tags. Each call returns null or does nothing when no database is available.
 */
package com.zoho.android.documentscanner.database.utils

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Tag

import com.zoho.android.documentscanner.database.model.DocumentTagJoin

object DocumentTagJoinHelper {

    fun addTagJoin(documentTagJoin: DocumentTagJoin) {
        DocScannerDatabase.getOrCreateInstance()?.getDocumentTagJoinDao()?.insert(documentTagJoin)
    }

    fun getTagJoinsByDocument(docId: Long): List<Tag>? {
        return DocScannerDatabase.getOrCreateInstance()?.getDocumentTagJoinDao()?.findByDocumentId(docId)
    }

    /**
     * Returns documents, not join rows, for the given tag ids.
     */
    fun getTagJoinsByTagIds(tagIds: ArrayList<Long>): List<Document>? {
        return DocScannerDatabase.getOrCreateInstance()?.getDocumentTagJoinDao()?.findByTagIds(tagIds)
    }

    fun getTagJoinsByTag(tagId: Long): List<DocumentTagJoin>? {
        return DocScannerDatabase.getOrCreateInstance()?.getDocumentTagJoinDao()?.findByTagId(tagId)
    }

    fun removeTagJoin(documentTagJoin: DocumentTagJoin) {
        DocScannerDatabase.getOrCreateInstance()?.getDocumentTagJoinDao()?.delete(documentTagJoin)
    }
}
