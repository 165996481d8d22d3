/*
 * Declares the operations on stored Tag records: single-record writes, lookups that return a
 * nullable Tag, list queries, a count, and a last-used update that takes a Date.
 */
package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.Tag
import java.util.ArrayList
import java.util.Date

/**
 * Data Access Object for the [Tag] entity.
 */
interface TagDao {

    fun insertTag(tag: Tag): Long

    fun updateTag(tag: Tag)

    fun deleteTag(tag: Tag)

    fun getAllTags(): List<Tag>

    fun getRecentTags(): List<Tag>

    fun getTagsForPage(page: Long): List<Tag>

    fun findTag(tagId: String): Tag?

    fun getTagByName(name: String): Tag?

    fun getTagsByIds(tagIds: ArrayList<Long>): List<Tag>

    fun getTagsByPrefix(content: String): List<Tag>

    fun getTagById(id: Long): Tag?

    fun countTags(): Int

    fun updateLastUsed(tagId: Long, localVer: Date)
}
