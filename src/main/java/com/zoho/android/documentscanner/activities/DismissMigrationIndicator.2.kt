package com.zoho.android.documentscanner.activities

fun dismissMigrationIndicator(activity: FolderContentActivity) {
    // Does nothing when no indicator exists.
    activity.migrationIndicator?.dismiss()
}
