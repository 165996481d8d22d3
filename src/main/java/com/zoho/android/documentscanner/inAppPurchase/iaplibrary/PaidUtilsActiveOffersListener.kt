/*
 * Passes a sync response on to the offers callback. Failures forward the error code and message
 * unchanged, and a success forwards the response's plan offers.
 */
package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.PlanOfferResponse

import okhttp3.Headers

class PaidUtilsActiveOffersListener(
    private val callback: OffersFetchCallback?
) : SyncListener {
    override fun onFailure(errorCode: Int?, message: String?) {
        callback?.onFetchFailed(errorCode, message)
    }

    override fun onSuccess(responseObj: Any?, headers: Headers) {
        // A null response or one of another type becomes an empty list rather than a failure.
        val offers = responseObj as? PlanOfferResponse
        callback?.onOffersFetched(offers?.planOffers.orEmpty())
    }
}
