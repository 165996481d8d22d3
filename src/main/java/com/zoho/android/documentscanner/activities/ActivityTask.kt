/*
 * Runs one UI follow-up on an activity, chosen by the step code given at construction. Each branch
 * casts the activity to the type that its step expects, so a step paired with a different activity
 * type throws ClassCastException when run. The toasts and view updates here need the main thread.
 */
package com.zoho.android.documentscanner.activities

import android.text.TextUtils
import android.widget.Toast

import com.zoho.android.documentscanner.R

class ActivityTask(val activity: BaseActivity, val step: Int) : Runnable {

    override fun run() {

        if (step == STEP_SCROLL_RECENT_COUNTRY) {
            (activity as CountryListActivity).scrollToRecentItems()
        } else if (step == STEP_APPLY_MIGRATION_STATUS) {
            val currentActivity = activity as DataArrivals
            Toast.makeText(
                currentActivity,
                R.string.data_synchronized,
                Toast.LENGTH_SHORT,
            ).show()
            // A null migration indicator is skipped, so only the toast appears.
            currentActivity.getMigrationIndicator()?.dismiss()
        } else if(step == STEP_APPLY_MIGRATION_STATUS_FOLDER) {
            val currentActivity = activity as FolderContentActivity
            Toast.makeText(
                currentActivity,
                R.string.data_synchronized,
                Toast.LENGTH_SHORT,
            ).show()
            currentActivity.getMigrationIndicator()?.dismiss()
        } else if(step == STEP_APPLY_UPDATE_PROFILE_CHANGES) {
            val currentActivity = activity as SignSDKProfileActivity
            currentActivity.dismissProgressDialog()
            Toast
                .makeText(currentActivity, "Profile Updated Successfully", Toast.LENGTH_SHORT)
                .show()
            // isEdited is cleared only after the progress dialog is dismissed and the toast is
            // shown.
            currentActivity.getViewModel().isEdited.value = false
        } else {
            val currentActivity = activity as TaggedDocListActivity
            TaggedDocListActivity.getToolBarBinding(currentActivity).titleTextView.text =
                TextUtils.join(",", TaggedDocListActivity.getAssociatedTagNames(currentActivity))
        }
    }

    companion object {
        const val STEP_SCROLL_RECENT_COUNTRY = 0
        const val STEP_APPLY_MIGRATION_STATUS = 1
        const val STEP_APPLY_MIGRATION_STATUS_FOLDER = 2
        const val STEP_APPLY_UPDATE_PROFILE_CHANGES = 3
    }
}
