/*
 * After a reminder is added, refreshes the fragment's options menu, records a medium rating score
 * and shows a short confirmation toast.
 */
package com.zoho.android.documentscanner.fragments

import android.widget.Toast
import com.zoho.android.documentscanner.R

internal class ReminderAddedHandler(private val fragment: OldPageEditFragment) : (OldPageEditFragment) -> Unit {
    override fun invoke(it: OldPageEditFragment) {
        fragment.mActivity?.invalidateOptionsMenu()
        fragment.putMediumRatingScore()
        Toast.makeText(fragment.mActivity, fragment.getString(R.string.reminder_added), Toast.LENGTH_SHORT).show()
    }
}
