/*
 * Builds one of two helpers on demand for the fragment: preferences for kind 0, zip utilities for
 * any other kind.
 */
package com.zoho.android.documentscanner.documentList

import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ZipFileUtils

class LazyDependencyFactory(private val fragment: NewDocumentListFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        // requireContext throws if the fragment is detached, and the activity reference is forced
        // non-null, so both must be called while attached.
        return when (kind) {
            0 -> AppPreferences(fragment.requireContext())
            else -> ZipFileUtils(fragment.mActivity!!)
        }
    }
}
