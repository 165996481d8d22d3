/*
 * Declares the operations on links between documents and tags: adding or removing one link,
 * removing links by document, by document and tag, or by a list of ids, and lookups that return
 * join records, tags, documents or Long ids.
 */
package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.DocumentTagJoin
import com.zoho.android.documentscanner.database.model.Tag

interface DocumentTagJoinDao {

    fun insert(documentTagJoin: DocumentTagJoin): Long

    fun delete(documentTagJoin: DocumentTagJoin)

    fun deleteByDocumentId(documentId: Long)

    fun deleteByDocumentAndTag(documentId: Long, tagId: Long)

    fun deleteAll(tagIds: ArrayList<Long>)

    fun findByTagId(tagId: Long): List<DocumentTagJoin>

    fun findByDocumentId(documentId: Long): List<Tag>

    fun findByDocumentAndTag(documentId: Long, tagId: Long): DocumentTagJoin?

    fun findByStatus(status: Int): List<Document>

    fun findByDocumentIds(tagIds: ArrayList<Long>): List<Long>

    fun findByTagIds(tagIds: ArrayList<Long>): List<Document>
}
