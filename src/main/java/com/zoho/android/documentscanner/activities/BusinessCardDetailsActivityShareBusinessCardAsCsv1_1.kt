/*
 * Hands the cached CSV file to the activity's shareFile with the text/csv MIME type, on the main
 * thread.
 */
package com.zoho.android.documentscanner.activities

import java.io.File

// Used by: BusinessCardDetailsActivity.shareBusinessCardAsCsv
internal class BusinessCardDetailsActivityShareBusinessCardAsCsv1_1(
    private val activity: BusinessCardDetailsActivity,
    private val csvFile: File
) {
    suspend fun run() {
        activity.shareFile(csvFile, "text/csv")
    }
}
