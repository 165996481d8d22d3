/*
 * Wraps a Purchase with a mutable id, its first product as sku, and its token; equality follows
 * the wrapped Purchase, and the hash comes from its JSON.
 */
package com.zoho.android.documentscanner.inAppLibrary.localdb

import com.android.billingclient.api.Purchase

class CachedPurchase(val data: Purchase) {

    var id = 0

    /**
     * An empty products list throws here.
     */
    val sku = data.products[0]
    val productId: String get() = sku
    val purchaseToken: String = data.purchaseToken

    /**
     * Compares by value, instead of reference
     */
    override fun equals(other: Any?): Boolean {
        if (other is CachedPurchase) return data == other.data
        if (other is Purchase) return data == other
        return false
    }

    override fun hashCode(): Int {
        return data.originalJson.hashCode()
    }
}
