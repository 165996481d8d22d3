/*
 * Adapts a PageEditFragment producer into a ViewModelStoreOwner producer; the cast throws
 * ClassCastException if the fragment is not one.
 */
package com.zoho.android.documentscanner.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer2(
    private val ownerProducer: () -> PageEditFragment
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
