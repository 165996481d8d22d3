/*
 * Handles zip creation results for the reminders fragment: a failure or an error shows a short
 * toast, and success clears the fragment's selection and opens a share sheet for the created zip
 * path.
 */
package com.zoho.android.documentscanner.fragments

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.zoho.android.documentscanner.services.share.ZipShareBottomSheet
import com.zoho.android.documentscanner.utils.ZipFileUtils

class ZipCreationListener(private val fragment: RemindersStatusFragment) : ZipFileUtils.ZipFileListener {

    override fun onFailure() {
        Toast.makeText(
            fragment.mActivity, fragment.getString(2131953188), Toast.LENGTH_SHORT
        ).show()
    }

    override fun onError(error: String) {
        Toast.makeText(fragment.mActivity, error, Toast.LENGTH_SHORT).show()
    }

    /**
     * The selection is cleared before the sheet is shown, and the cast requires mActivity to be a
     * FragmentActivity or a ClassCastException is thrown.
     */
    override fun onZipCreated(zipPath: String) {
        val shareBottomSheet = ZipShareBottomSheet(zipPath)
        fragment.clearSelection()
        shareBottomSheet.show(
            (fragment.mActivity as FragmentActivity).supportFragmentManager, "ZipShareBottomSheet"
        )
    }
}
