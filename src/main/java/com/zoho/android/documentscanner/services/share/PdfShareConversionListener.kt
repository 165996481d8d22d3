package com.zoho.android.documentscanner.services.share

import com.zoho.android.documentscanner.pdf.PdfGenerator

class PdfShareConversionListener(private val pdfConversionListener: PdfGenerator.PdfConversionListener?) : PdfGenerator.PdfConversionListener {
    // Forwards the generated path to the wrapped listener, reporting it as completed
    override fun onPdfGenerated(path: String?, name: String) {
        // The incoming name is discarded, and a null wrapped listener makes this call do nothing.
        pdfConversionListener?.onPdfGenerated(path, "completed")
    }
}
