/*
 * Tells the user that the business card was exported, then offers a chooser of apps to open the
 * saved file, falling back to the system downloads screen.
 */
package com.zoho.android.documentscanner.activities

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BusinessCardDetailsActivity.BusinessCardExportFormat

fun BusinessCardDetailsActivity.exportBusinessCardToDownloads(
    format: BusinessCardExportFormat,
    savedUri: Uri,
    mimeType: String
) {
    // The toast text depends on the export format.
    val savedMessage = when (format) {
        BusinessCardExportFormat.CSV -> getString(R.string.exported_business_card_csv)
        BusinessCardExportFormat.VCARD -> getString(R.string.exported_business_card_vcard)
    }
    Toast.makeText(context, savedMessage, Toast.LENGTH_SHORT).show()
    try {
        val viewIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(savedUri, mimeType)
            // Lets the chosen app read the saved URI without holding its own storage permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(viewIntent, null))
    } catch (e: ActivityNotFoundException) {
        // Nothing can open the file itself, so show the downloads list instead.
        try {
            // If no app can show downloads either, the exception is swallowed and nothing more
            // happens.
            startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
