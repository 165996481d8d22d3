/*
 * After a reminder is deleted, clears the fragment's reminder and marks both the document and the
 * reminder as changed. It then refreshes the menu, records a medium rating score and shows a
 * toast.
 */
package com.zoho.android.documentscanner.fragments

import android.widget.Toast
import com.zoho.android.documentscanner.R

internal class ReminderDeletedHandler(private val fragment: OldPageEditFragment) : (OldPageEditFragment) -> Unit {
    override fun invoke(it: OldPageEditFragment) {
        fragment.docReminder = null
        fragment.isDocumentModified = true
        fragment.isReminderChanges = true
        fragment.mActivity?.invalidateOptionsMenu()
        fragment.putMediumRatingScore()
        // Requires mActivity to be non-null here, because the toast call asserts it.
        Toast.makeText(fragment.mActivity!!, fragment.getString(R.string.reminder_deleted), Toast.LENGTH_SHORT).show()
    }
}
