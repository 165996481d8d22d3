/*
 * Turns one business card into CSV text, writes it to a file in the activity's cache directory,
 * and then shares that file from the main thread. Any exception while building or writing the file
 * is logged, and the failure step runs on the main thread instead.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import com.zoho.android.documentscanner.utils.BusinessCardExportHelper
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

// Used by: BusinessCardDetailsActivity.shareBusinessCardAsCsv
internal class BusinessCardDetailsActivityShareBusinessCardAsCsv1(
    private val activity: BusinessCardDetailsActivity,
    private val data: BusinessCardDetails
) {
    suspend fun run() {
        try {
            val csvContent = BusinessCardExportHelper.toCsv(listOf(data))
            // If there is no document or it has no name, the base name is business_card, which
            // then goes through sanitizeFileName.
            val docName = activity.document?.documentName ?: "business_card"
            val sanitized = activity.sanitizeFileName(docName)
            // Exports from documents with the same sanitized name reuse one cache file, and
            // writeText replaces its earlier contents.
            val csvFile = File(activity.cacheDir, "${sanitized}.csv")
            csvFile.writeText(csvContent)

            withContext(Dispatchers.Main) {
                BusinessCardDetailsActivityShareBusinessCardAsCsv1_1(activity, csvFile).run()
            }
        } catch (e: Exception) {
            Log.logException(e)
            // The failure step touches the activity, so it is switched to the main thread just
            // like the success path.
            withContext(Dispatchers.Main) {
                BusinessCardDetailsActivityShareBusinessCardAsCsv1_2(activity).run()
            }
        }
    }
}
