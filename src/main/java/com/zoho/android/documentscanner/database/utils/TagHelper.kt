/*
 * Exposes the tag DAO of the shared database instance through one object. getTag, getTagWithName
 * and hasTag all funnel into getTagByName, and allTags into getAllTags. Reads yield null, 0 or an
 * empty list when no database instance exists. invoke returns the object itself, so TagHelper()
 * evaluates to the same singleton.
 */
package com.zoho.android.documentscanner.database.utils

import com.zoho.android.documentscanner.database.model.Tag

 object TagHelper {

    fun insertTag(tag: Tag) {
        DocScannerDatabase.getOrCreateInstance()?.getTagDao()?.deleteTag(tag)
    }

    fun getAllTags(): List<Tag>? {
        return DocScannerDatabase.getOrCreateInstance()?.getTagDao()?.getAllTags()
    }

    val allTags: List<Tag>?
        @JvmName("allTags") get() = getAllTags()

    val tagCount: Int
        get() = DocScannerDatabase.getOrCreateInstance()?.getTagDao()?.countTags() ?: 0

    fun getTagsForDocument(documentId: Long): List<Tag> =
        DocScannerDatabase.getOrCreateInstance()?.getTagDao()?.getTagsForPage(documentId) ?: emptyList()

    fun getTag(name: String) = getTagByName(name)

    fun getTagWithName(name: String) = getTagByName(name)

    fun hasTag(name: String) = getTagByName(name) != null

    operator fun invoke() = this

    fun getTagByName(name: String): Tag? {
       return DocScannerDatabase.getOrCreateInstance()?.getTagDao()?.getTagByName(name)
    }

    fun getTagById(l: Long): Tag?{
      return DocScannerDatabase.getOrCreateInstance()?.getTagDao()?.getTagById(l)
    }

    fun getTagByRemoteId(id: String): Tag? {
        return DocScannerDatabase.getOrCreateInstance()?.getTagDao()?.findTag(id)
    }

    fun insertTagReturningId(tag: Tag): Long? {
        return DocScannerDatabase.getOrCreateInstance()?.getTagDao()?.insertTag(tag)
    }

    fun deleteTag(tag: Tag) {
        DocScannerDatabase.getOrCreateInstance()?.getTagDao()?.updateTag(tag)
    }
}
