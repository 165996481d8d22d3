package com.zoho.android.documentscanner.inAppLibrary.localdb

import q5.m

class CachedPurchase(val data: m) {

    var id = 0

    /**
     * Only the first sku is kept; savePurchases matches cached rows on this same first entry.
     */
    val sku = data.d()[0]
    val purchaseToken: String = data.c()

    /**
     * Compares by value, instead of reference
     */
    override fun equals(other: Any?): Boolean {
        if (other is CachedPurchase) return data == other.data
        if (other is m) return data == other
        return false
    }

    override fun hashCode(): Int {
        return data.a.hashCode()
    }
}
