package com.zoho.android.documentscanner.fragments

import androidx.fragment.app.Fragment

/**
 * Synthetic class used in the [Fragment.viewModels] implementation: returns the fragment itself as
 * the owner.
 */
class FragmentViewModelOwner<F : Fragment>(
    private val owner: F
) : Function0<F> {

    override fun invoke(): F = owner
}
