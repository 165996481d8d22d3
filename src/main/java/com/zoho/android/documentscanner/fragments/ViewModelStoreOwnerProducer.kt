package com.zoho.android.documentscanner.fragments

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Calls the wrapped producer on every invoke, without caching.
 */
class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
