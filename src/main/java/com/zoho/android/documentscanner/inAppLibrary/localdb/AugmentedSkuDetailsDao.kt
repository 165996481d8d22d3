/*
 * Data access contract for product detail rows keyed by sku, with LiveData queries for observers.
 * Its two default methods build on getBySku: upsertCanPurchase chooses between update and insert,
 * and upsertProductDetails refreshes a row from Play Billing ProductDetails while keeping the
 * stored purchasability.
 */
package com.zoho.android.documentscanner.inAppLibrary.localdb

import androidx.lifecycle.LiveData
import com.android.billingclient.api.ProductDetails

interface AugmentedSkuDetailsDao {
    fun getBySku(sku: String): AugmentedSkuDetails?

    fun insert(augmentedSkuDetails: AugmentedSkuDetails)

    fun updateCanPurchase(sku: String, canPurchase: Boolean)

    fun observeAllSkus(): LiveData<List<String>>

    fun observeAll(): LiveData<List<AugmentedSkuDetails>>

    fun deleteAll()

    fun getSubscriptionSkuDetails(): LiveData<List<AugmentedSkuDetails>>

    fun getInappSkuDetails(): LiveData<List<AugmentedSkuDetails>>

    /** Subscriptions already bought (no longer purchasable). */
    fun getOldSkuDetails(): LiveData<List<AugmentedSkuDetails>>

    /**
     * An existing row keeps its other fields and only canPurchase changes; a new sku gets a row
     * with every optional field null.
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

    fun upsertProductDetails(productDetails: ProductDetails) {
        // A stored false survives a refresh; an unseen sku defaults to true.
        val existingCanPurchase =
            getBySku(productDetails.productId)?.canPurchase ?: true
        // "subs" reads the first pricing phase of the first offer; other types read the one-time
        // offer. Any null along the way leaves the price null.
        val priceText = when (productDetails.productType) {
            "subs" -> productDetails.subscriptionOfferDetails
                ?.firstOrNull()
                ?.pricingPhases
                ?.pricingPhaseList
                ?.firstOrNull()
                ?.formattedPrice

            else -> productDetails.oneTimePurchaseOfferDetails?.formattedPrice
        }

        // insert runs whether or not the sku exists, so replacing an old row depends on insert's
        // conflict handling; originalJson is left null.
        insert(
            AugmentedSkuDetails(
                sku = productDetails.productId,
                canPurchase = existingCanPurchase,
                type = productDetails.productType,
                price = priceText,
                title = productDetails.title,
                description = productDetails.description
            )
        )
    }

    fun observeAllPurchases(): LiveData<List<String>>
}
