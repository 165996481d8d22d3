/*
 * Builds helpers for a DocumentListFragment on invoke: kinds 0 to 3 create ZipFileUtils,
 * ProgressDialog, AppPreferences or StorageUtils from its activity, and any other kind hides the
 * progress dialog and storage limit alert.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.ZipFileUtils
import com.zoho.android.documentscanner.widgets.ProgressDialog

class DocumentListLazyFactory(
    private val fragment: DocumentListFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        // Kinds 0 to 3 throw NullPointerException when mActivity is null.
        0 -> ZipFileUtils(fragment.mActivity!!)
        1 -> ProgressDialog(fragment.mActivity!!)
        2 -> AppPreferences(fragment.mActivity?.baseContext!!)
        3 -> StorageUtils(fragment.mActivity!!.baseContext)
        else -> {
            fragment.dismissProgressDialog()
            fragment.mBinding.storageLimitAlert?.visibility = View.GONE
            Unit
        }
    }
}
