/*
 * Hands the saved QR PNG file to the activity's shareFile with the image/png MIME type, on the
 * main thread.
 */
package com.zoho.android.documentscanner.activities

import java.io.File

// Used by: BusinessCardDetailsActivity.shareBusinessCardAsQr
internal class BusinessCardDetailsActivityShareBusinessCardAsQr1_1(
    private val activity: BusinessCardDetailsActivity,
    private val qrFile: File
) {
    suspend fun run() {
        activity.shareFile(qrFile, "image/png")
    }
}
