package com.zoho.android.documentscanner.inAppLibrary.localdb

import com.android.billingclient.api.Purchase

interface PurchaseDao {

    fun getAllPurchases(): List<CachedPurchase>

    fun insertPurchase(purchase: CachedPurchase)

    fun updatePurchaseId(purchase: Purchase, id: Int)

    fun deletePurchases(vararg purchase: CachedPurchase)

    fun removePurchase(purchase: Purchase)

    fun savePurchases(vararg newPurchases: Purchase) {
        // Read once before the loop, so rows inserted in this call are not seen; two new purchases
        // sharing a new sku each insert.
        val oldPurchases = getAllPurchases()

        for (newPurchase in newPurchases) {
            var isCached = false
            for (oldPurchase in oldPurchases) {
                // Equality is tested before the sku, so an identical purchase causes no update.
                when {
                    // Look, we're using `equals` for comparing by value instead of reference
                    oldPurchase.data == newPurchase -> {
                        // If the value is the same, it is already cached
                        isCached = true
                        break
                    }
                    oldPurchase.data.products[0] == newPurchase.products[0] -> {
                        // If the sku is the same, the cached row takes the new purchase
                        updatePurchaseId(newPurchase, oldPurchase.id)
                        isCached = true
                        break
                    }
                }
            }
            if (!isCached) {
                // Else, we're all new!
                insertPurchase(CachedPurchase(newPurchase))
            }
        }
    }
}
