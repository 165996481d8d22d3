package com.zoho.android.documentscanner.fragments

import android.widget.Toast
import com.zoho.android.documentscanner.R

/** Shows the "reminder set" toast and updates the toolbar menu on the UI thread. */
internal class ActivityResultShowToast(private val fragment: PageEditFragment) {
    suspend operator fun invoke() {
        // The menu is rebuilt to show the new reminder. This is skipped when mActivity is null.
        fragment.mActivity?.invalidateOptionsMenu()
        fragment.putMediumRatingScore()
        Toast.makeText(
            fragment.mActivity,
            fragment.getString(R.string.df_toast_reminder_set), Toast.LENGTH_SHORT
        ).show()
    }
}
