/*
 * Builds vCard text from the card, writes it to a cache file and shares it on the main thread; any
 * failure is logged instead.
 */
package com.zoho.android.documentscanner.activities

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import com.zoho.android.documentscanner.utils.Log
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BusinessCardDetailsActivity.shareVCard(data: BusinessCardDetails) {
    try {
        val vCardContent = buildVCard(data)
        // Uses business_card when no document is loaded or it has no name.
        val fileName = sanitizeFileName(
            document?.documentName ?: "business_card"
        )
        val vCardFile = File(cacheDir, "$fileName.vcf")
        // A file left by an earlier share with the same name is overwritten.
        vCardFile.writeText(vCardContent)
        withContext(Dispatchers.Main) {
            shareFile(vCardFile, "text/vcard")
        }
    } catch (e: Exception) {
        Log.logException(e)
        withContext(Dispatchers.Main) {
            W_2.v(this@shareVCard, 2131953109, context, 0)
        }
    }
}
