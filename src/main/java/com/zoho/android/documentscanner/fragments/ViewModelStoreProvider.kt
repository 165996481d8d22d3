/*
 * Supplies the view model store of a lazily resolved owner: the first call initializes the Lazy,
 * and later calls reuse that owner.
 */
package com.zoho.android.documentscanner.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
