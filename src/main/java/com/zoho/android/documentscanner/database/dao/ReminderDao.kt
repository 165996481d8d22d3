package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.Reminder
import java.util.Date

/**
 * insert returns a Long, while update, delete and deleteById return nothing. The lookups may
 * return null.
 */
interface ReminderDao {

    fun insert(reminder: Reminder): Long

    fun update(reminder: Reminder)

    fun delete(reminder: Reminder)

    fun findById(id: Long?): Reminder?

    fun findByItemId(itemId : Long?) : Reminder?

    fun findByTaskId(taskId : Long?) : Reminder?

    fun findByKey(key: String): Reminder?

    fun deleteById(id: Long)

    fun updateDueDate(id: Long, dueDate: Date)
}
