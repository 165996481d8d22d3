/*
 * Drops the reminder, flags the document and reminder as changed, refreshes the menu, records a
 * rating score and shows a toast.
 */
package com.zoho.android.documentscanner.activities

import android.widget.Toast
import com.zoho.android.documentscanner.R

internal fun TableEditActivity.onReminderCleared() {
    tableDocReminder = null
    markTableDocModified()
    markReminderChanged()
    invalidateOptionsMenu()
    putMediumRatingScore()

    Toast.makeText(this, getString(R.string.reminder_cleared_successfully), Toast.LENGTH_SHORT)
        .show()
}
