package com.zoho.android.documentscanner.fragments

import android.widget.Toast
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.pdf.ImportPDFUtil
import kotlinx.coroutines.launch

class ImportPdfProgressListener(
    private val fragment: DocumentListFragment
) : ImportPDFUtil.ImportPDFListener {
    /**
     * Each callback posts to the fragment's main scope because it touches views or shows a Toast.
     */
    override fun onSecurityException() {
        fragment.mainCoroutineScope.launch {
            Toast.makeText(fragment.requireContext(), R.string.documents_import_failed, Toast.LENGTH_SHORT).show()
            // Does nothing if there is no indicator.
            DocumentListFragment.getMigrationIndicator(fragment)?.setDismiss()
        }
    }

    override fun getTotal(total: Int) {
        fragment.mainCoroutineScope.launch {
            // Progress values are shown against this maximum.
            DocumentListFragment.getMigrationIndicator(fragment)?.setMax(total)
        }
    }

    override fun onProgress(progress: Int) {
        fragment.mainCoroutineScope.launch {
            DocumentListFragment.getMigrationIndicator(fragment)?.setProgress(progress)
        }
    }
}
