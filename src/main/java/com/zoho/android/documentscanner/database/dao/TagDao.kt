package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.Tag
import java.util.ArrayList
import java.util.Date

/**
 * Data Access Object for the [Tag] entity.
 */
interface TagDao {

    /**
     * Returns the id reported for the new row.
     */
    fun insertTag(tag: Tag): Long

    fun updateTag(tag: Tag)

    fun deleteTag(tag: Tag)

    fun getTagsByPrefix(prefix: String): List<Tag>

    fun findTag(name: String): Tag?

    fun getTagByName(name: String): Tag?

    fun updateLastUsed(id: Long, date: Date)

    fun getRecentTags(): List<Tag>

    /**
     * Takes a nullable, untyped list of ids.
     */
    fun getTagsByIds(tagIds: ArrayList<*>?): List<Tag>

    /**
     * Declared non-null, unlike findTag and getTagByName.
     */
    fun getTagById(tagId: Long): Tag

    fun countTags(): Int

    fun getAllTags(): List<Tag>

    fun getTagsForPage(pageId: Long): List<Tag>
}
