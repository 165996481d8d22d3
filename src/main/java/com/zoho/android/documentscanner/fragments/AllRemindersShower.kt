package com.zoho.android.documentscanner.fragments

import android.view.View
import java.util.ArrayList

internal class AllRemindersShower(private val fragment: RemindersStatusFragment) {
    suspend fun show() {
        // Skips all UI work once the fragment is detached or its binding is gone.
        if (fragment.isAdded && fragment.activity != null) {
            if (fragment.getBinding() != null) {
                // A null document list gives the adapter an empty list instead of leaving stale
                // items.
                fragment.getDocumentListAdapter()?.updateDocuments(
                    fragment.getReminderDocuments()?.toMutableList() ?: ArrayList()
                )
                // A null list keeps the empty-state layout hidden; only an actual empty list shows
                // it.
                if (fragment.getReminderDocuments()?.isEmpty() == true) {
                    fragment.getBinding()!!.noRemindersLayout.visibility = View.VISIBLE
                } else {
                    fragment.getBinding()!!.noRemindersLayout.visibility = View.GONE
                }
            }
        }
    }
}
