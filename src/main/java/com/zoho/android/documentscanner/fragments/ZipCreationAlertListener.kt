package com.zoho.android.documentscanner.fragments

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.share.ZipShareBottomSheet
import com.zoho.android.documentscanner.utils.ZipFileUtils

/**
 * Zip creation callback of the document lists: the all-documents list, the signed documents and
 * the tagged documents. Each list keeps its own failure message and selection reset.
 */
class ZipCreationAlertListener private constructor(private val fragment: BaseFragment) :
    ZipFileUtils.ZipFileListener {

    constructor(fragment: DocumentListFragment) : this(fragment as BaseFragment)
    constructor(fragment: SignedDocumentsFragment) : this(fragment as BaseFragment)
    constructor(fragment: TaggedDocListFragment) : this(fragment as BaseFragment)
    constructor(fragment: RemindersStatusFragment) : this(fragment as BaseFragment)

    /**
     * The all-documents list needs mActivity to be set; the !! throws otherwise.
     */
    override fun onFailure() {
        when (fragment) {
            is DocumentListFragment -> Toast.makeText(fragment.mActivity!!, fragment.getString(R.string.oops_something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show()
            is SignedDocumentsFragment -> showToast(fragment.getString(R.string.share_failure))
            // Failure is reported as having no selected documents to share.
            else -> showToast(fragment.getString(R.string.no_selected_documents_to_share))
        }
    }

    override fun onError(error: String) {
        if (fragment is DocumentListFragment) {
            Toast.makeText(fragment.mActivity!!, error, Toast.LENGTH_SHORT).show()
        } else {
            showToast(error)
        }
    }

    /**
     * The selection is cleared only on success, before the share sheet opens. mActivity must be a
     * FragmentActivity, or the cast throws.
     */
    override fun onZipCreated(zipPath: String) {
        when (fragment) {
            is DocumentListFragment -> {
                // The new sheet replaces any one the fragment already holds.
                fragment.zipShareBottomSheet = ZipShareBottomSheet(zipPath)
                fragment.resetSelection()
                fragment.zipShareBottomSheet?.show(
                    (fragment.mActivity as FragmentActivity).supportFragmentManager,
                    "ZipShareBottomSheet"
                )
            }
            is SignedDocumentsFragment -> {
                val zipShareBottomSheet = ZipShareBottomSheet(zipPath = zipPath)
                fragment.clearSelection()
                zipShareBottomSheet.show((fragment.mActivity as FragmentActivity).supportFragmentManager, "ZipShareBottomSheet")
            }
            is TaggedDocListFragment -> {
                val zipFileShareBottomSheet = ZipShareBottomSheet(zipPath)
                fragment.clearSelection()
                zipFileShareBottomSheet.show((fragment.mActivity as FragmentActivity).supportFragmentManager, "ZipShareBottomSheet")
            }
            is RemindersStatusFragment -> {
                val zipFileShareBottomSheet = ZipShareBottomSheet(zipPath)
                fragment.clearSelection()
                zipFileShareBottomSheet.show((fragment.mActivity as FragmentActivity).supportFragmentManager, "ZipShareBottomSheet")
            }
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(fragment.mActivity, message, Toast.LENGTH_SHORT).show()
    }
}
