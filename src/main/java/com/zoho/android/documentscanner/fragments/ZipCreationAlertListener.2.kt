package com.zoho.android.documentscanner.fragments

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.share.ZipShareBottomSheet
import com.zoho.android.documentscanner.utils.ZipFileUtils

class ZipCreationAlertListener(private val fragment: SignedDocumentsFragment): ZipFileUtils.ZipFileListener {
    override fun onFailure() {
        showToast(fragment.getString(R.string.share_failure))
    }

    override fun onError(error: String) {
        showToast(error)
    }

    /**
     * The selection is cleared only on success, before the share sheet opens.
     */
    override fun onZipCreated(zipPath: String) {
        val zipShareBottomSheet = ZipShareBottomSheet(zipPath = zipPath)
        fragment.clearSelection()
        // mActivity must be a FragmentActivity, or this cast throws.
        zipShareBottomSheet.show((fragment.mActivity as FragmentActivity).supportFragmentManager, "ZipShareBottomSheet")
    }

    private fun showToast(message: String) {
        Toast.makeText(fragment.mActivity, message, Toast.LENGTH_SHORT).show()    }

}
