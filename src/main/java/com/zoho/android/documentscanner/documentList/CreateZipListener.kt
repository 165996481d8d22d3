/*
 * Routes the outcome of zip creation back to the document list fragment. On success it stores a
 * share sheet for the zip path, resets the list selection and both pending zip selections, then
 * shows the sheet. Error and failure only reset the pending selections and show a toast.
 */
package com.zoho.android.documentscanner.documentList

import android.widget.Toast
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.share.ZipShareBottomSheet
import com.zoho.android.documentscanner.utils.ZipFileUtils

class CreateZipListener(private val fragment: NewDocumentListFragment) :
    ZipFileUtils.ZipFileListener {
    override fun onZipCreated(zipPath: String) {
        fragment.zipShareBottomSheet = ZipShareBottomSheet(zipPath)
        fragment.clearSelection()
        fragment.selectedFoldersForZip.clear()
        fragment.selectedDocumentsForZip.clear()
        fragment.zipShareBottomSheet?.show(
            fragment.mActivity!!.supportFragmentManager,
            "ZipShareBottomSheet"
        )
    }

    override fun onError(error: String) {
        fragment.selectedFoldersForZip.clear()
        fragment.selectedDocumentsForZip.clear()
        Toast.makeText(fragment.mActivity!!, error, Toast.LENGTH_SHORT).show()
    }

    override fun onFailure() {
        fragment.selectedFoldersForZip.clear()
        fragment.selectedDocumentsForZip.clear()
        // Unlike onError, no message text arrives here, so a fixed localized message is shown.
        // Each callback needs fragment.mActivity to be non-null.
        Toast.makeText(fragment.mActivity!!, fragment.getString(R.string.failed_to_create_zip), Toast.LENGTH_SHORT).show()
    }
}
