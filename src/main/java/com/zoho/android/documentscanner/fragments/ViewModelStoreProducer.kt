/*
 * Supplies a ViewModelStore by reading it from the lazily resolved owner on each call, so the
 * owner is created only on first access.
 */
package com.zoho.android.documentscanner.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
