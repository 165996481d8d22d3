package com.zoho.android.documentscanner.services.share

import com.zoho.android.documentscanner.pdf.PdfGenerator
import printing.PdfPrint
import java.io.File

/** Hands a printed PDF on as a generated one (path and file name). */
class SharePdfListener(private val listener: PdfGenerator.PdfConversionListener?) : PdfPrint.PrintCallback {
    override fun onPdfWritten(path: String) {
        listener?.onPdfGenerated(path, File(path).name)
    }
}
