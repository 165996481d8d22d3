/*
 * Converts reminders between local Reminder rows and the sync API. applyReminderResponse writes a
 * server response onto a reminder and links it to the local document found by the response's
 * resource id, while toApiReminder builds the upload shape. Status is mapped by name in both
 * directions: done and "COMPLETED", read and "READ", and anything else becomes unread or undone.
 */
package com.zoho.android.documentscanner.sync.converters

import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.reminder.StatusUtil
import com.zoho.android.documentscanner.reminder.ZModelType
import com.zoho.android.documentscanner.sync.models.APIReminder
import com.zoho.android.documentscanner.sync.response.ReminderResponse
import com.zoho.scanner.utils.Log
import java.util.Date

class ReminderConverter {

    private val documentHelper by lazy { DocumentHelper }

    /**
     * Every status other than done or read, including the undone value, is sent as "UNREAD".
     */
    internal fun statusToString(status: Int): String = when (status) {
        StatusUtil().statusReminderDone -> "COMPLETED"
        StatusUtil().statusReminderRead -> "READ"
        else -> "UNREAD"
    }

    fun applyReminderResponse(reminder: Reminder, response: ReminderResponse) {
        // A resource id with no matching local document throws here. A null resource id leaves doc
        // null, which throws at doc!! below after the earlier fields have already been written.
        val doc = response.resourceId?.let { documentHelper.getDocumentByRemoteFileId(it)!! }
        response.reminderTime?.let { reminder.reminder_time = Date(it) }
        response.reminderId?.let {
            Log.d("DocScanSync", "reminder_id : $it")
            reminder.remoteReminderId = it
        }

        response.reminderStatus?.let {
            // Unrecognised status names fall back to the undone status.
            reminder.status = when (it) {
                "COMPLETED" -> StatusUtil().statusReminderDone
                "READ" -> StatusUtil().statusReminderRead
                else -> StatusUtil().statusReminderUndone
            }
        }
        response.createdTime?.let { reminder.created_date = Date(it) }
        response.modifiedTime?.let { reminder.modified_date = Date(it) }
        // Type, model type and the read and removed flags are overwritten on every apply, whatever
        // the response holds.
        reminder.modelId = doc!!._id
        reminder.type = "reminder/time"
        reminder.modelType = ZModelType.modelDocument
        reminder.read = false
        reminder.removed = false
        Log.d("DocScanSync", "doc id : ${doc._id}")
    }

    fun toApiReminder(reminder: Reminder, remoteDocFileId: String, isChanged: Boolean): APIReminder {
        val apiReminder = APIReminder()
        // The created time and resourceId are sent only when isChanged is false.
        if (!isChanged) {
            apiReminder.createdTime = reminder.created_date?.time
            apiReminder.resourceId = remoteDocFileId
        }

        apiReminder.modifiedTime = reminder.modified_date?.time
        apiReminder.reminderTime = reminder.reminder_time?.time
        apiReminder.reminderStatus = statusToString(reminder.status)
        // Only whether a recurrence value is present decides between recurring and one-time.
        apiReminder.reminderType = if (reminder.recurrence_value != null) "RECURRENCE" else "ONE_TIME"
        // completedDueTime is filled only for done reminders and reuses the reminder time.
        if (reminder.status == StatusUtil().statusReminderDone) {
            apiReminder.completedDueTime = reminder.reminder_time?.time
        }
        return apiReminder
    }

}
