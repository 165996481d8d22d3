/*
 * Shows the progress indicator on the main thread and imports the PDF at tempFile's path into
 * folderId under fileName on the calling dispatcher. It then dismisses the indicator and reloads
 * the folder and document list on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.pdf.ImportPDFUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DocumentListFragment.importPdfInBackground(importPDFUtil: ImportPDFUtil, tempFile: File?, fileName: String, folderId: Long) {
    withContext(Dispatchers.Main) {
        migrationIndicator?.run {
            setTitle(resources.getString(R.string.please_wait))
            setCaption(resources.getString(R.string.title_import))
            show()
        }
    }
    importPDFUtil.importPdf(tempFile?.absolutePath!!, fileName, folderId)
    withContext(Dispatchers.Main) {
        migrationIndicator?.dismiss()
        showAllFoldersAndDocuments()
    }
}
