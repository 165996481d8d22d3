/*
 * Writes one business card's details to a file in the chosen format, copies it into Downloads and
 * passes the returned uri to ExportBusinessCardResultCoroutine on the main thread. Writing and
 * copying run in whatever context invoke is called from; only the result and error handling switch
 * to Dispatchers.Main. Any exception from naming, building, writing or copying is logged and not
 * rethrown.
 */
package com.zoho.android.documentscanner.activities

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BusinessCardDetailsActivity.BusinessCardExportFormat
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import com.zoho.android.documentscanner.utils.BusinessCardExportHelper
import com.zoho.android.documentscanner.utils.Log
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportBusinessCardToDownloadsCoroutine(
  private val activity: BusinessCardDetailsActivity,
  private val format: BusinessCardDetailsActivity.BusinessCardExportFormat,
  private val data: BusinessCardDetails
) {
  suspend operator fun invoke() {
    try {
      val document = BusinessCardDetailsActivity.getDocument(activity)
      // A missing document, or one without a name, falls back to "business_card" before
      // sanitising.
      val documentName = document?.documentName ?: "business_card"
      val fileBaseName = BusinessCardDetailsActivity.sanitizeFileName(documentName)

      // The when covers both formats; for example, a sanitised base name "Card" gives "Card.csv"
      // with text/csv, or "Card.vcf" with text/vcard.
      val (fileName, mimeType, content) =
        when (format) {
          BusinessCardExportFormat.CSV ->
            Triple(
              "$fileBaseName.csv",
              "text/csv",
              BusinessCardExportHelper.toCsv(listOf(data))
            )

          BusinessCardExportFormat.VCARD ->
            Triple(
              "$fileBaseName.vcf",
              "text/vcard",
              BusinessCardDetailsActivity.buildVCard(activity, data)
            )
        }

      // Written to the cache first, then copied into Downloads
      val cacheFile = File(activity.cacheDir, fileName)
      // writeText replaces any earlier cache file that has the same name.
      cacheFile.writeText(content)

      val uri = BusinessCardDetailsActivity.copyFileToDownloads(activity, cacheFile, mimeType, fileName)
      withContext(Dispatchers.Main) {
        ExportBusinessCardResultCoroutine(format, activity, uri, mimeType).invoke()
      }
    } catch (e: Exception) {
      Log.logException(e)
      // Errors are reported on the main thread, the same as the success result.
      withContext(Dispatchers.Main) {
        W_2.v(
          activity,
          R.string.something_went_wrong,
          BusinessCardDetailsActivity.getActivityContext(activity),
          0
        )
      }
    }
  }
}
