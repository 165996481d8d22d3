/*
 * Logs an analytics event, loads the reminder for reminderId into the fragment, then shows
 * confirmation on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.utils.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the document reminder, then refreshes the toolbar menu on the UI thread. */
internal class ActivityResultSetReminder(
    private val fragment: PageEditFragment,
    private val reminderId: Long
) {
    suspend operator fun invoke() {
        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_REMINDER.SET_REMINDER)
        // docReminder is assigned before the switch to the main thread, so the toast and menu
        // refresh run after it.
        fragment.docReminder = fragment.reminderHelper.getReminderByFolder(reminderId)
        withContext(Dispatchers.Main) { ActivityResultShowToast(fragment)() }
    }
}
