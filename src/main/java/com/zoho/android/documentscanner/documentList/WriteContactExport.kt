/*
 * Exports business card details either as one CSV or as vCards joined by newlines. It writes the
 * content to a fixed-name cache file, which BusinessCardExportHelper then saves to Downloads.
 * Success shows a toast and clears the selection, while any exception is logged and shows a
 * failure toast, leaving the selection intact.
 */
package com.zoho.android.documentscanner.documentList

import android.widget.Toast
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import com.zoho.android.documentscanner.utils.BusinessCardExportHelper
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun writeContactExport(
    asCsv: Boolean,
    cardDetails: List<BusinessCardDetails>,
    fragment: NewDocumentListFragment,
) {
    try {
        val (formatLabel, mimeType, content) = if (asCsv) {
            Triple("contacts_export.csv",
                "text/csv",
                BusinessCardExportHelper.toCsv(cardDetails))
        } else {
            Triple("contacts_export.vcf",
                "text/vcard",
                cardDetails.joinToString("\n") { BusinessCardExportHelper.toVCard(it) })
        }
        // With a fixed name per format, each export overwrites the previous cache file of that
        // format.
        val file = java.io.File(fragment.requireContext().cacheDir, formatLabel)
        file.writeText(content)
        BusinessCardExportHelper.saveToDownloads(fragment.requireContext(),
            file,
            mimeType,
            formatLabel)
        // Only the toast and the selection change switch to the main dispatcher; the file work
        // runs in the caller's context.
        withContext(Dispatchers.Main) {
            val msg = if (asCsv) {
                fragment.getString(R.string.exported_to_downloads_csv)
            } else {
                fragment.getString(R.string.exported_to_downloads_vcf)
            }
            Toast.makeText(fragment.requireContext(), msg, Toast.LENGTH_SHORT).show()
            fragment.clearSelection()
        }
    } catch (e: Exception) {
        Log.logException(e)
        withContext(Dispatchers.Main) {
            Toast.makeText(fragment.requireContext(),
                fragment.getString(R.string.contact_export_failed),
                Toast.LENGTH_SHORT).show()
        }
    }
}
