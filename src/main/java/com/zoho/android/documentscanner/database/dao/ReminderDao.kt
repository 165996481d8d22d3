/*
 * Declares the reminder persistence contract. It covers inserting with a Long result, updating and
 * deleting whole Reminder objects, updating a due date, deleting by id, and nullable lookups by
 * several identifiers.
 */
package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.Reminder
import java.util.Date

interface ReminderDao {

    fun insert(reminder: Reminder): Long

    fun update(reminder: Reminder): Unit

    fun delete(reminder: Reminder): Unit

    fun updateDueDate(time: Long, localVer: Date): Unit

    fun findByItemId(itemId: Long?): Reminder?

    fun findById(itemId: Long?): Reminder?

    fun findByTaskId(itemId: Long?): Reminder?

    fun findByKey(remoteReminderId: String?): Reminder?

    fun deleteById(itemId: Long): Unit
}
