package com.zoho.android.documentscanner.fragments

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.share.ZipShareBottomSheet
import com.zoho.android.documentscanner.utils.ZipFileUtils

/**
 * Callback for zip file creation events
 */
internal class ZipCreationAlertListener(private val fragment: TaggedDocListFragment) : ZipFileUtils.ZipFileListener {
    /**
     * Failure is reported as having no selected documents to share.
     */
    override fun onFailure() {
        Toast.makeText(fragment.mActivity, fragment.getString(R.string.no_selected_documents_to_share), Toast.LENGTH_SHORT).show()
    }

    override fun onError(error: String) {
        Toast.makeText(fragment.mActivity, error, Toast.LENGTH_SHORT).show()
    }

    override fun onZipCreated(zipPath: String) {
        val zipFileShareBottomSheet = ZipShareBottomSheet(zipPath)
        // Selection is cleared only once a zip exists, so a failed share keeps it.
        fragment.clearSelection()
        // The cast throws if mActivity is null or not a FragmentActivity.
        zipFileShareBottomSheet.show((fragment.mActivity as FragmentActivity).supportFragmentManager, "ZipShareBottomSheet")
    }
}
