/*
 * Clears the fragment's reminder once deletion has finished, marks the document and reminder as
 * changed, records a low-rating score and refreshes the options menu.
 */
package com.zoho.android.documentscanner.fragments

internal class DeleteReminderDoneAction(private val fragment: OldPageEditFragment) : (ReminderSheetListener?) -> Unit {
    override fun invoke(it: ReminderSheetListener?) {
        fragment.docReminder = null
        fragment.isDocumentModified = true
        fragment.putLowRatingScore()
        fragment.isReminderChanges = true
        fragment.mActivity?.invalidateOptionsMenu()
    }
}
