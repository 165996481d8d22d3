/*
 * Forwards PDF import callbacks to the fragment's migration indicator: sets its maximum, advances
 * its progress, or shows a failure toast and dismisses it on a security exception.
 */
package com.zoho.android.documentscanner.fragments

import android.widget.Toast
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.pdf.ImportPDFUtil
import kotlinx.coroutines.launch

class ImportPdfProgressListener(
    private val fragment: DocumentListFragment
) : ImportPDFUtil.ImportPDFListener {
    override fun onSecurityException() {
        // Each callback posts its work to the fragment's main scope because it touches UI, and a
        // null indicator is skipped.
        fragment.mainCoroutineScope.launch {
            Toast.makeText(fragment.requireContext(), R.string.documents_import_failed, Toast.LENGTH_SHORT).show()
            fragment.migrationIndicator?.setDismiss()
        }
    }

    override fun getTotal(total: Int) {
        fragment.mainCoroutineScope.launch {
            fragment.migrationIndicator?.setMax(total)
        }
    }

    override fun onProgress(progress: Int) {
        fragment.mainCoroutineScope.launch {
            fragment.migrationIndicator?.setProgress(progress)
        }
    }
}
