/*
 * Sets the title and caption on an activity's migration indicator and shows it. It returns that
 * indicator, or null when the activity has none.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.migration.ProgressIndicator

/**
 * Uses the migration texts, and returns null without reading any resources when no indicator
 * exists.
 */
internal fun DocumentListActivity.showMigrationIndicator(): ProgressIndicator? {
    return if (migrationIndicator != null) {

        val title = this@showMigrationIndicator.resources
            .getString(R.string.migration_title)
        migrationIndicator?.setTitle(title)

        val caption = this@showMigrationIndicator.resources
            .getString(R.string.migration_caption)
        migrationIndicator?.setCaption(caption)
        migrationIndicator?.show()

        migrationIndicator
    } else null
}

/**
 * Shows the indicator with the copy-creation and PDF-import texts instead, and also returns null
 * when there is no indicator.
 */
internal fun showMigrationIndicator(activity: FolderContentActivity):
        ProgressIndicator? {
    return activity.migrationIndicator?.also { indicator ->
        indicator.setTitle(activity.resources.getString(R.string.creating_copy))
        indicator.setCaption(activity.resources.getString(R.string.importing_pdf_caption))
        indicator.show()
    }
}
