package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.migration.ProgressIndicator

/**
 * Shows nothing and returns null when the activity has no indicator.
 */
fun showMigrationIndicator(activity: FolderContentActivity):
        ProgressIndicator? {
    return activity.migrationIndicator?.also { indicator ->
        indicator.setTitle(activity.resources.getString(R.string.creating_copy))
        indicator.setCaption(activity.resources.getString(R.string.importing_pdf_caption))
        indicator.show()
    }
}
