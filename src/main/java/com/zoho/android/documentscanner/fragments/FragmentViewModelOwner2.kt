/*
 * Supplies the captured PageEditFragment as a no-argument function, returning the same instance on
 * each call.
 */
package com.zoho.android.documentscanner.fragments

class FragmentViewModelOwner2(
    private val fragment: PageEditFragment
) : Function0<PageEditFragment> {
    override fun invoke(): PageEditFragment {
        return this.fragment
    }
}
