/*
 * Shows or hides the empty-reminders layout based on the fragment's reminder list, then
 * invalidates the options menu, skipping all of this once the fragment is detached.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View

class ReminderVisibilityUpdater(private val fragment: RemindersStatusFragment) {
    suspend fun execute() {
        if (fragment.isAdded && fragment.activity != null) {
            // If reading mBinding throws because no view exists yet, every update is skipped.
            if (!runCatching { fragment.mBinding }.isSuccess) return
            val reminderDocuments = fragment.reminderDocuments

            if (reminderDocuments?.isEmpty()!!) {
                fragment.mBinding.noRemindersLayout.visibility = View.VISIBLE
                fragment.setReminderDocumentsAdapter()
            } else {
                fragment.mBinding.noRemindersLayout.visibility = View.GONE
            }
            fragment.mActivity?.invalidateOptionsMenu()

        }
    }
}
