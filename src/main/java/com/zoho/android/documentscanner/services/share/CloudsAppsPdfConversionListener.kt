/*
 * Continues a cloud upload once PDF generation finishes. It records the cache entry, then either
 * runs a size check whose callback uploads the PDF, or uploads the PDF straight away.
 */
package com.zoho.android.documentscanner.services.share

import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.pdf.ShareCacheManager
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.ListItems

class CloudsAppsPdfConversionListener(
    private val fileName: String,
    private val quality: Int,
    private val sheet: ShareBottomSheet,
    private val serviceItem: ListItems
) :
    PdfGenerator.PdfConversionListener {
    public override fun onPdfGenerated(path: String?, name: String) {
        // Stores the quality and file name in ShareCacheManager; name is a non-null String, so
        // this always runs.
        name.let { ShareCacheManager.putEntry(quality, fileName) }
        if (sheet.requiresPdfConversion(
                serviceItem,
                path
            )
        ) {
            // getCurrentPath() must be non-null here; the size check runs on the sheet's current
            // path, while the callback uploads the generated path.
            sheet.checkFileSize(
                sheet.getCurrentPath()!!,
                PdfConversionCompletedListener(sheet, path, serviceItem)
            )
        } else {
            // path must be non-null on this branch or the !! throws.
            var fileJpgList = ArrayList<FileDetail>( listOf(sheet.getFileDetail(path!!)))
            sheet.uploadFiles(serviceItem, fileJpgList)
        }
    }
}
