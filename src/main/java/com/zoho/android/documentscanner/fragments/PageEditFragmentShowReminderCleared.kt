package com.zoho.android.documentscanner.fragments

import android.widget.Toast
import com.zoho.android.documentscanner.R

/** Clears the reminder state on the main thread and confirms it to the user. */
internal suspend fun PageEditFragment.showReminderCleared() {
    // This must run on the main thread because it touches the options menu and shows a Toast.
    docReminder = null
    markDocumentModified()
    markReminderChanged()
    mActivity?.invalidateOptionsMenu()
    putMediumRatingScore()
    // mActivity!! throws if the fragment is detached, unlike the null-safe menu call above.
    Toast.makeText(mActivity!!, getString(R.string.reminder_cleared), Toast.LENGTH_SHORT).show()
}
