/*
 * Connects a progress indicator's cancel action to the PDF import, so cancelling the indicator
 * stops the running import.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.pdf.ImportPDFUtil
import com.zoho.android.documentscanner.services.migration.ProgressIndicator

class ImportPdfCancelListener(private val importPDFUtil: ImportPDFUtil) :
        ProgressIndicator.CancelListener {
    override fun onCancel() {
        importPDFUtil.cancel()
    }
}
