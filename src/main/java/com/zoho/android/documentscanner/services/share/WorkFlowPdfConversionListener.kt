/*
 * After a PDF is generated for a workflow, records the quality and file name in ShareCacheManager.
 * It then hands the generated path, which may be null, together with the workflow's service items
 * to sheet.shareWithWorkFlow.
 */
package com.zoho.android.documentscanner.services.share

import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.pdf.ShareCacheManager

class WorkFlowPdfConversionListener(
    private val fileName: String,
    private val quality: Int,
    private val sheet: ShareBottomSheet,
    private val serviceItems: ArrayList<WorkFlowItems>
) :
    PdfGenerator.PdfConversionListener {
    public override fun onPdfGenerated(path: String?, name: String) {
        name.let { ShareCacheManager.putEntry(quality, fileName) }
        sheet.shareWithWorkFlow(path, serviceItems)
    }
}
