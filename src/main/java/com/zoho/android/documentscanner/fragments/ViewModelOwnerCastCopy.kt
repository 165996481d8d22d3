/*
 * Runs ownerProducer on every invoke and casts the result to ViewModelStoreOwner; a null or other
 * type makes the cast throw.
 */
package com.zoho.android.documentscanner.fragments

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Synthetic class used in the [Fragment.viewModels] implementation
 */
private class ViewModelOwnerCastCopy(
    private val ownerProducer: () -> Any?
) : Function0<ViewModelStoreOwner> {

    override fun invoke() : ViewModelStoreOwner =
        ownerProducer() as ViewModelStoreOwner
}
