/*
 * Records an analytics event and loads the chosen reminder on the caller's context, then switches
 * to the main thread for the screen updates.
 */
package com.zoho.android.documentscanner.activities

import android.widget.Toast
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.utils.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TableEditActivity.onReminderSelected(reminderId: Long) {
    Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_REMINDER.SET_REMINDER)

    tableDocReminder = reminderHelper.getReminderByFolder(reminderId)

    // The menu refresh and toast touch the UI, so they run on the main dispatcher whatever thread
    // the caller used.
    withContext(Dispatchers.Main) {
        invalidateOptionsMenu()
        putMediumRatingScore()
        Toast.makeText(this@onReminderSelected, getString(R.string.reminder_saved_successfully), Toast.LENGTH_SHORT).show()
    }
}
