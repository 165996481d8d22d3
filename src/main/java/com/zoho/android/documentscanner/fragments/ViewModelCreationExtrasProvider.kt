/*
 * Supplies CreationExtras for creating a view model. It uses the producer's extras if the producer
 * yields any, otherwise the lazily resolved owner's default extras, or CreationExtras.Empty when
 * the owner has no default factory.
 */
package com.zoho.android.documentscanner.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        // A null producer and a null result both fall through to the owner.
        extrasProducer?.invoke()?.let { return it }
        // Fall back to the owner's default extras, else empty extras
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
