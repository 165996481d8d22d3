/*
 * Handles zip-creation results for a DocumentListFragment. Success stores and shows a share sheet
 * for the zip path, while failure or error shows a toast. Every outcome clears the fragment's
 * selected folders and documents.
 */
package com.zoho.android.documentscanner.fragments

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.share.ZipShareBottomSheet
import com.zoho.android.documentscanner.utils.ZipFileUtils

class CreateZipListener(private val fragment: DocumentListFragment) : ZipFileUtils.ZipFileListener {
    override fun onZipCreated(zipPath: String) {
        fragment.zipShareBottomSheet = ZipShareBottomSheet(zipPath)
        fragment.resetSelection()
        fragment.selectedFoldersForZip.clear()
        fragment.selectedDocumentsForZip.clear()
        // The cast throws if mActivity is null or is not a FragmentActivity.
        fragment.zipShareBottomSheet?.show((fragment.mActivity as FragmentActivity).supportFragmentManager, "ZipShareBottomSheet")
    }

    override fun onFailure() {
        fragment.selectedFoldersForZip.clear()
        fragment.selectedDocumentsForZip.clear()
        // Shows a fixed string resource, whereas onError shows the message it is given.
        Toast.makeText(fragment.mActivity!!, fragment.getString(R.string.exception_toast_for_zip_creation), Toast.LENGTH_SHORT).show()
    }

    override fun onError(error: String) {
        fragment.selectedFoldersForZip.clear()
        fragment.selectedDocumentsForZip.clear()
        Toast.makeText(fragment.mActivity!!, error, Toast.LENGTH_SHORT).show()
    }
}
