/*
 * Dismisses an activity's migration progress indicator; a null indicator is simply skipped.
 */
package com.zoho.android.documentscanner.activities

fun DocumentListActivity.dismissMigrationIndicator() {
    migrationIndicator?.dismiss()
}

fun dismissMigrationIndicator(activity: FolderContentActivity) {
    activity.migrationIndicator?.dismiss()
}
