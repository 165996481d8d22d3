package com.zoho.android.documentscanner.fragments

import android.view.View

class ReminderVisibilityUpdater(private val fragment: RemindersStatusFragment) {
    suspend fun execute() {
        // Nothing is touched once the fragment is detached or its binding is cleared.
        if (fragment.isAdded && fragment.activity != null) {
            if (RemindersStatusFragment.getBinding(fragment) == null) return
            val reminderDocuments = RemindersStatusFragment.getReminderDocuments(fragment)

            // An empty list shows the no-reminders layout and resets the adapter. Otherwise that
            // layout is hidden.
            if (reminderDocuments?.isEmpty()!!) {
                RemindersStatusFragment.getBinding(fragment)!!.noRemindersLayout.visibility = View.VISIBLE
                RemindersStatusFragment.setReminderDocumentsAdapter(fragment)
            } else {
                RemindersStatusFragment.getBinding(fragment)!!.noRemindersLayout.visibility = View.GONE
            }
            fragment.mActivity?.invalidateOptionsMenu()

        }
    }
}
