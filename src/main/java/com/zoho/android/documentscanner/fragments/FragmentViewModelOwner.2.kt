package com.zoho.android.documentscanner.fragments

/**
 * Supplies the fragment itself as the owner for view model lookup.
 */
class FragmentViewModelOwner(
    private val fragment: PageEditFragment
) : Function0<PageEditFragment> {
    override fun invoke(): PageEditFragment {
        return this.fragment
    }
}
