/*
 * Applies a successful reminder sync response. It finds the local reminder by the record's remote
 * id or starts a blank one, fills it from the response, saves it and schedules it. The sync record
 * is then deleted and passed to the listener with its model and parent ids taken from the
 * reminder. With a null response nothing is saved or scheduled, but the record is still deleted
 * and reported.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.reminder.ReminderManager
import com.zoho.android.documentscanner.sync.converters.ReminderConverter
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.response.ReminderResponse
import java.util.Date

class ReminderSuccessTask(
    private val processor: SyncProcessor,
    private val syncRecord: Sync,
    private val reminderResponse: ReminderResponse?,
    private val apiCallListener: ApiCallListener
) {
    fun run() {
        val remoteId = syncRecord.remoteId
        val existingReminder = processor.reminderHelper.getReminderByRemoteId(remoteId)
        val isAdd = existingReminder == null

        val reminder = existingReminder ?: Reminder()

        if (reminderResponse != null) {
            ReminderConverter().apply {
                applyReminderResponse(reminder, reminderResponse)
                // Both upload stamps get their own Date holding the current time.
                reminder.uploadRemLocalVer = Date()
                reminder.uploadRemRemoteVer = Date()
            }

            if (!isAdd) {
                processor.reminderHelper.saveReminder(reminder)
            } else {
                processor.reminderHelper.saveReminder(reminder)
            }

            ReminderManager(processor.context).scheduleReminder(reminder)
        }

        processor.syncHelper.deleteSync(syncRecord)

        apiCallListener.onSync(
            syncRecord.apply {
                modelId = reminder.reminderId
                // A reminder without a modelId gives a parent id of 0.
                parentId = reminder.modelId ?: 0L
            }
        )
    }
}
