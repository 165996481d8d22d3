/*
 * After a PDF is generated for sharing with other apps, records the quality and file name in
 * ShareCacheManager. It then passes the generated path, which may be null, with the view to
 * sheet.shareWithOtherApps.
 */
package com.zoho.android.documentscanner.services.share

import android.view.View
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.pdf.ShareCacheManager

class OtherAppsPdfConversionListener(
    private val fileName: String,
    private val quality: Int,
    private val sheet: ShareBottomSheet,
    private val view: View
) :
    PdfGenerator.PdfConversionListener {
    public override fun onPdfGenerated(path: String?, name: String) {
        name.let { ShareCacheManager.putEntry(quality, fileName) }
        sheet.shareWithOtherApps(view, path)
    }
}
