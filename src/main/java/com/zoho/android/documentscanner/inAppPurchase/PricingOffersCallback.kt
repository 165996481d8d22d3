/*
 * Completes a plan's price display after its offer lookup. In either case the fragment's
 * loadPriceWithDiscount is called with the same product details, with an offer code only when a
 * matching offer is found.
 */
package com.zoho.android.documentscanner.inAppPurchase

import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.OffersFetchCallback
import com.zoho.android.documentscanner.sync.response.PlanOffer
import com.zoho.android.documentscanner.utils.Log
import com.android.billingclient.api.ProductDetails

/**
 * Handles the offers fetched for a plan and loads its price with a matching discount.
 */
class PricingOffersCallback(
    private val planId: String,
    private val fragment: NewInAppSubsFragment,
    private val skuDetail: ProductDetails
) : OffersFetchCallback {

    override fun onFetchFailed(code: Int?, message: String?) {
        Log.logDebug(
            "OfferCode",
            StringBuilder()
                .append("Failed to fetch offers for ")
                .append(planId)
                .append(": ")
                .append(code)
                .append(" - ")
                .append(message)
                .toString()
        )
        // A failed lookup still shows the price, just without a discount code.
        fragment.loadPriceWithDiscount(skuDetail)
    }

    override fun onOffersFetched(offerList: List<PlanOffer>) {
        // The first offer that is active and whose planId matches ignoring case is used. For plan
        // "pro_yearly", an active offer with planId "PRO_YEARLY" matches.
        val offer = offerList?.firstOrNull {
            it != null && it.planId.equals(planId, ignoreCase = true) && PlanOffer.isOfferActive(it)
        }
        Log.logDebug(
            "OfferCode",
            StringBuilder()
                .append("Fetched offers for ")
                .append(planId)
                .append(": ")
                .append(offerList?.size)
                .append(" offers, matching offer: ")
                .append(offer?.offerCode)
                .toString()
        )
        // The code is lowercased, and it is null when nothing matched.
        fragment.loadPriceWithDiscount(skuDetail, offer?.offerCode?.lowercase())
    }
}
