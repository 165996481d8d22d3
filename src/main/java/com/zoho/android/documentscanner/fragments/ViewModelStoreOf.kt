/*
 * Returns the owner's ViewModelStore; the first invoke resolves the lazy owner, and later calls
 * reuse it.
 */
package com.zoho.android.documentscanner.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Synthetic class used in the [Fragment.viewModels] implementation
 */
private class ViewModelStoreOf(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke() : ViewModelStore = owner.value.viewModelStore
}
