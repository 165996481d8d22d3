package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.pdf.ImportPDFUtil

class DocumentListImportListener(private val activity: DocumentListActivity) :
    ImportPDFUtil.ImportPDFListener {
    override fun onOpenFailed() {
        activity.runOnUiThread(DocumentListToastRunnable(1, activity))
    }

    override fun onPageCountKnown(pageCount: Int) {
        // Both updates share one runnable, and the last argument tells them apart: 1 carries the
        // page count, 0 carries progress.
        activity.runOnUiThread(DocumentListProgressRunnable(activity, pageCount, 1))
    }

    override fun onProgress(progress: Int) {
        activity.runOnUiThread(DocumentListProgressRunnable(activity, progress, 0))
    }

}
