package com.zoho.android.documentscanner.database.utils

import com.zoho.android.documentscanner.database.model.Reminder

/**
 * A helper object providing access to [Reminder] entities in the Room database
 * through the reminder DAO.
 */
object ReminderHelper {
    /**
     * Retrieves a reminder by the given item ID.
     *
     * @param itemId The ID of the item to which the reminder is linked.
     * @return The [Reminder] object if found, otherwise null.
     */
    @JvmStatic
    fun getReminderById(itemId: Long): Reminder? {
        val db = DocScannerDatabase.getOrCreateInstance()
        val dao = db?.getReminderDao()

        // Query the Room DAO to find a reminder by its item ID.
        return dao?.findByItemId(itemId)
    }

    /**
     * Retrieves a reminder by the given ID.
     *
     * @param folderId The ID passed to the DAO lookup.
     * @return The [Reminder] object if found, otherwise null.
     */
    @JvmStatic
    fun getReminderByFolder(folderId: Long): Reminder? {
        val db = DocScannerDatabase.getOrCreateInstance()
        val dao = db?.getReminderDao()
        // The folder ID is passed as is to the DAO's findById lookup.
        return dao?.findById(folderId)
    }

    /**
     * Retrieves a reminder by its remote ID.
     *
     * @param remoteId The remote ID of the reminder.
     * @return The [Reminder] object if found, otherwise null.
     */
    @JvmStatic
    fun getReminderByRemoteId(remoteId: String): Reminder? {
        val db = DocScannerDatabase.getOrCreateInstance()
        val reminderDao = db?.getReminderDao()
        // Returns null both when no reminder matches and when the database is unavailable.
        return reminderDao?.findByKey(remoteId)
    }

    /**
     * Saves a new reminder to the database.
     *
     * @param reminder The [Reminder] object to be saved.
     */
    @JvmStatic
    fun saveReminder(reminder: Reminder) {
        val database = DocScannerDatabase.getOrCreateInstance()
        val reminderDao = database?.getReminderDao()

        // Insert the new reminder into the database and get its generated ID.
        val reminderId = reminderDao?.insert(reminder)

        // Set the generated ID back to the reminder object for further use.
        reminder.reminderId = reminderId!!
    }

    /**
     * Updates an existing reminder in the database.
     *
     * @param reminder The [Reminder] object to be updated.
     */
    @JvmStatic
    fun updateReminder(reminder: Reminder) {
        val db = DocScannerDatabase.getOrCreateInstance()
        val reminderDao = db?.getReminderDao()

        // Throws when the database is unavailable, unlike the lookups above, which return null.
        reminderDao!!.update(reminder)
    }

    /**
     * Deletes a reminder from the database.
     *
     * @param reminder The [Reminder] object to be deleted.
     */
    @JvmStatic
    fun deleteReminder(reminder: Reminder) {
        val db = DocScannerDatabase.getOrCreateInstance()
        val reminderDao = db?.getReminderDao()

        // Throws when the database is unavailable, so a failed delete is never silent.
        reminderDao!!.delete(reminder)
    }
}
