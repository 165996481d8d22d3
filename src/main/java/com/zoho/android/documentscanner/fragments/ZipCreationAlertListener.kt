package com.zoho.android.documentscanner.fragments

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.share.ZipShareBottomSheet
import com.zoho.android.documentscanner.utils.ZipFileUtils

class ZipCreationAlertListener(private val fragment: DocumentListFragment) :
    ZipFileUtils.ZipFileListener {

    /**
     * Both failure callbacks need mActivity to be set; the !! throws otherwise.
     */
    override fun onFailure() {
        Toast.makeText(fragment.mActivity!!, fragment.getString(R.string.oops_something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show()
    }

    override fun onError(error: String) {
        Toast.makeText(fragment.mActivity!!, error, Toast.LENGTH_SHORT).show()
    }

    /**
     * The selection is cleared before the sheet is shown, and the new sheet replaces any one the
     * fragment already holds.
     */
    override fun onZipCreated(zipPath: String) {
        fragment.zipShareBottomSheet = ZipShareBottomSheet(zipPath)
        fragment.resetSelection()
        fragment.zipShareBottomSheet?.show(
            (fragment.mActivity as FragmentActivity).supportFragmentManager,
            "ZipShareBottomSheet"
        )
    }
}
