package com.zoho.android.documentscanner.fragments

import androidx.fragment.app.Fragment

/**
 * Synthetic class used in the [Fragment.viewModels] implementation
 */
private class FragmentViewModelOwnerCopy(
    private val owner: Fragment
) : Function0<Any?> {

    /**
     * Returns the fragment itself as the owner, typed Any? for a later cast.
     */
    override fun invoke() : Any? = owner
}
