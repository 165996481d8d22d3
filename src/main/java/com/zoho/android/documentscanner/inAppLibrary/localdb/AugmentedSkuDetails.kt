/*
 * Row describing a product: its sku, whether it can be bought, and optional type, price, title,
 * description and raw JSON that default to null.
 */
package com.zoho.android.documentscanner.inAppLibrary.localdb

data class AugmentedSkuDetails(
    val canPurchase: Boolean,
    val sku: String,
    val type: String? = null,
    val price: String? = null,
    val title: String? = null,
    val description: String? = null,
    val originalJson: String? = null
) {
    /**
     * Compares all seven properties, matching what a data class would generate; two entries
     * differing only in price are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AugmentedSkuDetails) return false

        if (canPurchase != other.canPurchase) return false
        if (sku != other.sku) return false
        if (type != other.type) return false
        if (price != other.price) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (originalJson != other.originalJson) return false

        return true
    }

    /**
     * Mixes the same seven properties with the usual 31 multiplier, nulls counting as 0, so equal
     * entries hash alike.
     */
    override fun hashCode(): Int {
        var result = canPurchase.hashCode()
        result = 31 * result + sku.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (originalJson?.hashCode() ?: 0)
        return result
    }

}
