package com.zoho.android.documentscanner.fragments

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Calls the wrapped producer on every invoke, without caching. The cast throws
 * ClassCastException unless what it produces is a ViewModelStoreOwner.
 */
class ViewModelStoreOwnerProducer(private val ownerProducer: () -> Any) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
