package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.DocumentTagJoin

/**
 * Lookups and deletes on document–tag links, keyed by document id, tag id, both ids, or status.
 */
interface DocumentTagJoinDao {
    fun insert(documentTagJoin: DocumentTagJoin): Long

    fun insertAll(documentTagJoins: ArrayList<DocumentTagJoin>)

    fun delete(documentTagJoin: DocumentTagJoin)

    fun findByDocumentId(documentId: Long): List<DocumentTagJoin>

    fun findByTagId(tagId: Long): List<DocumentTagJoin>

    fun findByStatus(status: Int): List<DocumentTagJoin>

    fun deleteByDocumentId(documentId: Long)

    /**
     * Returns null when no link joins this document and this tag.
     */
    fun findByDocumentAndTag(documentId: Long, tagId: Long): DocumentTagJoin?

    fun deleteByDocumentAndTag(documentId: Long, tagId: Long)

    fun findByDocumentIds(documentIds: ArrayList<Long>): List<DocumentTagJoin>

    fun findByTagIds(tagIds: ArrayList<Long>?): List<DocumentTagJoin>
}
