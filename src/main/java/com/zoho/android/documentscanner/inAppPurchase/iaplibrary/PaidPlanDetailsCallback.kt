/*
 * Reports the current paid plan on success; on failure, code and message may both be omitted.
 */
package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import com.zoho.android.documentscanner.database.model.PaidPlanDetails

interface PaidPlanDetailsCallback {

    fun onCurrentPlanFetched(paidPlanDetails: PaidPlanDetails)
    fun onFailed(code: Int? =  null, message: String? = null)
}
