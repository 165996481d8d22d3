/*
 * Returns the ViewModelStore of the owner held by the Lazy, resolving that owner on the first call
 * and reusing it afterwards.
 */
package com.zoho.android.documentscanner.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider2(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
