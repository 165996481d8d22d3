/*
 * Wraps a PDF conversion listener and forwards the generated file path, always replacing the name
 * with "completed"; with a null wrapped listener the callback does nothing.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.pdf.PdfGenerator

class SharePdfConversionListener(private val listener: PdfGenerator.PdfConversionListener?) :
    PdfGenerator.PdfConversionListener {
    override fun onPdfGenerated(filePath: String?, name: String) {
        listener?.onPdfGenerated(filePath, "completed")
    }
}
