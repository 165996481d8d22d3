package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import android.os.Bundle
import com.zoho.android.documentscanner.database.model.PaidPlanDetails

/**
 * One-shot callback bridging the current-plan fetch to the host
 * app's [PaidUtilCallback] after a purchase has been synced.
 *
 * Both success and failure of the fetch report a successful purchase.
 */
class PaidUtilsSyncPurchaseCallback(
    private val paidUtilCallback: PaidUtilCallback?,
    private val bundle: Bundle
) : PaidPlanDetailsCallback {
    /**
     * The fetched plan is not passed on; the host only gets the original bundle.
     */
    override fun onCurrentPlanFetched(paidPlanDetailsEntity: PaidPlanDetails) {
        paidUtilCallback?.onPurchaseSuccess(bundle)
    }

    /**
     * The purchase is already marked synced before this fetch starts, so a failed fetch still
     * reports success.
     */
    override fun onFailed(code: Int?, message: String?) {
        paidUtilCallback?.onPurchaseSuccess(bundle)
    }

}
