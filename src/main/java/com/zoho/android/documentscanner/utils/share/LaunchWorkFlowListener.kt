package com.zoho.android.documentscanner.utils.share

import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.pdf.ShareCacheManager

/**
 * Callback fired after the PDF is generated while launching a workflow.
 * Records the file name and quality in [ShareCacheManager], then hands the
 * generated path and the workflow's service items back to the sheet.
 *
 * @param fileName  The document/page name used by the cache.
 * @param quality   The picture quality the PDF was generated with.
 * @param sheet     The host [NewShareBottomSheet]; receives the generated path.
 * @param serviceItems  The services of the workflow.
 */
class LaunchWorkFlowListener(
    private val fileName: String,
    private val quality: Int,
    private val sheet: NewShareBottomSheet,
    private val serviceItems: ArrayList<WorkFlowItems>,
) : PdfGenerator.PdfConversionListener {
    override fun onPdfGenerated(path: String?, name: String) {
        // Recording the entry lets a later share with the same quality and name reuse this PDF
        // instead of regenerating it.
        ShareCacheManager.putEntry(quality, "$fileName")
        // path may be null and is passed on unchecked; the sheet receives it as is.
        sheet.shareServicesWithPdf(path, serviceItems)
    }
}
