/*
 * Handles a tap on a cloud service in the share sheet by uploading either one PDF built from the
 * sheet's file list or the file list itself, depending on the stored share file type. All state is
 * read from the sheet, so its file list, names and preferences must be set before a click arrives.
 */
package com.zoho.android.documentscanner.utils.share

import android.widget.Toast
import com.zoho.android.documentscanner.adapters.CloudShareClickListener
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.pdf.ShareCacheManager
import com.zoho.android.documentscanner.services.ListItems

/**
 * Click listener for the cloud-storage services in the share sheet. Shows a
 * toast while the file list is not ready. For PDF sharing it generates (or
 * reuses) the PDF and uploads it; otherwise it compresses the files and
 * uploads them.
 */
class CloudShareRecyclerListener(private val sheet: NewShareBottomSheet) : CloudShareClickListener {

    override fun onCloudShareItemClick(serviceItem: ListItems) {
        // While the file list is null, only a toast is shown and nothing is uploaded.
        if (sheet.fileList == null) {
            Toast.makeText(
                sheet.context,
                "File not ready for sharing",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            when (sheet.appPreferences.getShareFileType()) {
                // Type 0 selects the PDF path; any other value falls through to the
                // compress-and-upload branch.
                0 -> {
                    val fileName = if (sheet.isPageShared) sheet.pageName else sheet.documentName
                    val quality = sheet.appPreferences.getPictureQuality()
                    val pdfGenerator = PdfGenerator(sheet.requireContext()).apply {
                        setPictureQuality(quality)
                    }
                    // Regenerates unless a cache entry matches this quality and name and the
                    // generator reports the name as unavailable.
                    val shouldGenerate =
                        !ShareCacheManager.isCachedWithQuality(quality, fileName) ||
                                pdfGenerator.isDocumentNameAvailable(fileName)
                    pdfGenerator.generatePdfFile(sheet.fileList, shouldGenerate, fileName, object :
                        PdfGenerator.PdfConversionListener {
                        override fun onPdfGenerated(path: String?, name: String) {
                            // Records the quality and name so a later click with the same values
                            // can reuse the PDF.
                            ShareCacheManager.putEntry(quality, "$fileName")
                            // A null path skips the upload without telling the user.
                            path?.let {
                                sheet.startCloudUpload(
                                    serviceItem,
                                    arrayListOf(sheet.createPdfFileDetail(it))
                                )
                            }
                        }
                    }, false)
                }
                else -> {
                    // Compression runs with the current quality before the same list is handed to
                    // the upload.
                    sheet.storageFileWriter.compressFiles(sheet.appPreferences.getPictureQuality(), sheet.fileList)
                    sheet.startCloudUpload(serviceItem, sheet.fileList)
                }
            }
        }
    }
}
