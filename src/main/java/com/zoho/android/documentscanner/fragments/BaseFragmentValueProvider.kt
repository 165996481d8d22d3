/*
 * Returns a value on invoke: kind 0 gives a TextOcrSearchFragment's "DocumentID" argument as a
 * long, and other kinds build AppPreferences from a TrashFragment's activity context.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.utils.AppPreferences

class BaseFragmentValueProvider(
    private val fragment: BaseFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> (fragment as TextOcrSearchFragment).requireArguments().getLong("DocumentID")
        else -> AppPreferences((fragment as TrashFragment).mActivity?.baseContext!!)
    }
}
