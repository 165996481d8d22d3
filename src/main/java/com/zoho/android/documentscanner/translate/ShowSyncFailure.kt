/*
 * Shows the message in an alert dialog and then dismisses the progress dialog.
 */
package com.zoho.android.documentscanner.translate

internal suspend fun showSyncFailure(activity: TranslateActivity, message: String?) {
    activity.showUnknownAlertDialog(message)
    activity.progressBar?.dismiss()
}
