/*
 * Finishes the fragment's host activity when invoked, and does nothing if mActivity is null.
 */
package com.zoho.android.documentscanner.fragments

internal class FinishActivityAction(private val fragment: OldPageEditFragment) : (OldPageEditFragment) -> Unit{
    override fun invoke(it: OldPageEditFragment) {
        fragment.mActivity?.finish()
    }

}
