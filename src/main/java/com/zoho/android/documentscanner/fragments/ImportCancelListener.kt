/*
 * Forwards the progress indicator's cancel callback to the ImportPDFUtil it was built with by
 * calling its cancel.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.pdf.ImportPDFUtil
import com.zoho.android.documentscanner.services.migration.ProgressIndicator

public class ImportCancelListener(private val importPDFUtil: ImportPDFUtil) : ProgressIndicator.CancelListener {
    public override fun onCancel() {
        importPDFUtil.cancel()
    }
}
