package com.zoho.android.documentscanner.activities

fun DocumentListActivity.dismissMigrationIndicator() {
    // Does nothing when no migration indicator exists.
    migrationIndicator?.dismiss()
}
