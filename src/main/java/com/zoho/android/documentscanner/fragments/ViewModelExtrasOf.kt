/*
 * Supplies CreationExtras for a view model: reading owner.value resolves the lazy owner, whose
 * default extras are used when it implements HasDefaultViewModelProviderFactory; otherwise the
 * result falls back to CreationExtras.Empty.
 */
package com.zoho.android.documentscanner.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Synthetic class used in the [Fragment.viewModels] implementation
 */
private class ViewModelExtrasOf(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<Any?> {

    private val extrasProducer : (() -> Any?)? = null

    override fun invoke() : Any? {
        return this.extrasProducer?.let {
            it() as CreationExtras?
        } ?: owner.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        } ?: CreationExtras.Empty
    }
}
