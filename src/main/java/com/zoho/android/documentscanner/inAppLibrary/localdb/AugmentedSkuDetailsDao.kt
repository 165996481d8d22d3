package com.zoho.android.documentscanner.inAppLibrary.localdb

import androidx.room.K_2
import q5.h_2
import q5.j_2

interface AugmentedSkuDetailsDao {
    fun getBySku(sku: String): AugmentedSkuDetails?

    fun insert(augmentedSkuDetails: AugmentedSkuDetails)

    fun updateCanPurchase(sku: String, canPurchase: Boolean)

    fun observeAllSkus(): K_2<List<String>>

    fun observeAll(): K_2<List<AugmentedSkuDetails>>

    fun deleteAll()

    /**
     * Updates the flag when a row for sku exists, otherwise inserts a row holding only sku and
     * canPurchase.
     */
    fun upsertCanPurchase(sku: String, canPurchase: Boolean) {
        val exists = getBySku(sku)
        if (exists != null) {
            updateCanPurchase(sku, canPurchase)
        } else {
            insert(
                AugmentedSkuDetails(
                    sku = sku,
                    canPurchase = canPurchase
                )
            )
        }
    }

    /**
     * Keeps the stored canPurchase for this sku; a sku with no row yet defaults to true.
     */
    fun upsertProductDetails(productDetails: j_2) {
        val existingCanPurchase =
            getBySku(productDetails.c)?.canPurchase ?: true
        // "subs" reads the first element of the first entry's list; other types prefer the first
        // entry of j and fall back to a(). Any null along the way leaves the price null.
        val priceText = when (productDetails.d) {
            "subs" -> {
                (productDetails.i
                    ?.firstOrNull()
                    ?.c
                    ?.b as ArrayList<h_2>?)
                    ?.firstOrNull()
                    ?.a
            }

            else -> {
                val formattedPriceFromOfferList = productDetails.j
                    ?.firstOrNull()
                    ?.a
                formattedPriceFromOfferList ?: productDetails.a()?.a
            }
        }

        insert(
            AugmentedSkuDetails(
                sku = productDetails.c,
                canPurchase = existingCanPurchase,
                type = productDetails.d,
                price = priceText,
                title = productDetails.e,
                description = productDetails.f
            )
        )
    }

    fun observeAllPurchases(): K_2<List<String>>
}
