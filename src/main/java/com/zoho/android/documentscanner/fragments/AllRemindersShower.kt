/*
 * Refreshes the reminder list on screen by passing the fragment's documents to the adapter and
 * showing the empty-state layout only when that list is empty.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import java.util.ArrayList

internal class AllRemindersShower(private val fragment: RemindersStatusFragment) {
    suspend fun show() {
        if (fragment.isAdded && fragment.activity != null) {
            if (fragment.binding != null) {
                fragment.documentListAdapter?.updateDocuments(
                    fragment.reminderDocuments?.toMutableList() ?: ArrayList()
                )
                // A null list counts as not empty here, so the empty-state layout is hidden.
                if (fragment.reminderDocuments?.isEmpty() == true) {
                    fragment.binding!!.noRemindersLayout.visibility = View.VISIBLE
                } else {
                    fragment.binding!!.noRemindersLayout.visibility = View.GONE
                }
            }
        }
    }
}
