package com.zoho.android.documentscanner.interfaces

import com.zoho.android.documentscanner.tags.BackArrowAnimationListener

/**
 * A host can refresh the fragment, clear its selection or toggle selection mode through this
 * contract.
 */
interface AllFragInterface {
    fun refreshFragment()
    fun onBackArrowShown(listener: BackArrowAnimationListener)
    fun clearSelection()
    fun setSelectionMode(isSelectionMode: Boolean)
}
