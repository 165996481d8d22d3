/*
 * Reports an offer fetch: a non-null offer list on success, otherwise a failure.
 */
package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import com.zoho.android.documentscanner.sync.response.PlanOffer

interface OffersFetchCallback {

    fun onOffersFetched(offerList: List<PlanOffer>)
    fun onFetchFailed(code: Int? = null, message: String? = null)
}
