/*
 * Handles the three actions of the reminder bottom sheet for the document edit fragment and logs
 * an analytics event for each one. Mark-as-done and delete act only when the fragment has a
 * reminder, and they pass database work to Anko doAsync tasks. Change-date reopens the reminder
 * screen instead.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.reminder.StatusUtil
import com.zoho.android.documentscanner.reminder.ZReminderBottomSheetListener
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.apptics.ZAEvents
import java.util.Date
import org.jetbrains.anko.doAsync

class ReminderSheetListener(private val fragment: OldPageEditFragment) : ZReminderBottomSheetListener {
    override fun onMarkAsDoneClicked() {
        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_REMINDER.MARK_AS_DONE)
        if (fragment.docReminder != null) {
            // These fields are set on the calling thread before the background task starts, so the
            // task saves these values.
            fragment.docReminder!!.modified_date = Date()
            fragment.docReminder!!.status = StatusUtil().statusReminderDone
            fragment.docReminder!!.uploadRemLocalVer = Date()
            doAsync { MarkReminderDoneTask(fragment).invoke(this) }
        }
    }

    override fun onChangeDateClicked() {
        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_REMINDER.CHANGE_DATE)
        fragment.startReminderActivity(true)
    }

    override fun onDeleteClicked() {
        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_REMINDER.REMOVE_REMINDER)
        if (fragment.docReminder != null) {
            doAsync { DeleteReminderTask(fragment).invoke(this) }
        }
    }
}
