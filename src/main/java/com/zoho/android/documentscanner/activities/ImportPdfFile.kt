package com.zoho.android.documentscanner.activities

import Md.H_2
import com.zoho.android.documentscanner.pdf.ImportPDFUtil
import api.responsemeta.p4_2
import kotlinx.coroutines.Dispatchers
import java.io.File

suspend fun H_2.importPdfFile(
    util: ImportPDFUtil,
    file: File?,
    fileName: String,
    activity: DocumentListActivity
) {
    // UI updates before and after the import run on the main thread
    p4_2.f(Dispatchers.Main) { showImportProgress(activity) }
    // The import runs between showing and hiding progress; a null file throws here, after progress
    // is shown.
    util.importPdf(file!!.absolutePath, fileName, 0L)
    p4_2.f(Dispatchers.Main) { hideImportProgress(activity) }
}
