/*
 * Encodes one business card as a vCard and renders it as a QR bitmap through ContactQrHelper. The
 * bitmap is saved as a PNG in the activity's cache directory, and the file is shared from the main
 * thread. Any exception in these steps, including a null QR bitmap, is logged, and the failure
 * step runs on the main thread instead.
 */
package com.zoho.android.documentscanner.activities

import android.graphics.Bitmap
import com.zoho.android.documentscanner.businesscard.ContactQrHelper
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import com.zoho.android.documentscanner.utils.BusinessCardExportHelper
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

// Used by: BusinessCardDetailsActivity.shareBusinessCardAsQr
internal class BusinessCardDetailsActivityShareBusinessCardAsQr1(
    private val activity: BusinessCardDetailsActivity,
    private val data: BusinessCardDetails
) {
    suspend fun run() {
        try {
            val vCard = BusinessCardExportHelper.toVCard(data)
            // A null bitmap is turned into an IOException so it takes the same logging and failure
            // path as any other error.
            val bitmap = ContactQrHelper.toQrBitmap(vCard) ?: throw IOException("Failed to generate contact QR")
            val docName = activity.document?.documentName ?: "business_card"
            val sanitized = activity.sanitizeFileName(docName)
            // The _qr suffix keeps this file apart from the CSV export of the same document. For
            // example, with no document the base name business_card is passed to sanitizeFileName.
            val qrFile = File(activity.cacheDir, "${sanitized}_qr.png")
            // use closes the stream even if compress throws. PNG is lossless, so the quality value
            // 100 has no effect.
            qrFile.outputStream().use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }

            withContext(Dispatchers.Main) {
                BusinessCardDetailsActivityShareBusinessCardAsQr1_1(activity, qrFile).run()
            }
        } catch (e: Exception) {
            Log.logException(e)
            // The failure step is run on the main thread, matching the success path.
            withContext(Dispatchers.Main) {
                BusinessCardDetailsActivityShareBusinessCardAsQr1_2(activity).run()
            }
        }
    }
}
