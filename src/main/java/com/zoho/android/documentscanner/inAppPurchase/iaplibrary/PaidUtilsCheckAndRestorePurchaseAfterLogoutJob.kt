/*
 * Reads the plan details from a billing transaction's receipt through a new PaidUtils instance and
 * stores them with the given helper; run suspends, so it needs a coroutine.
 */
package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import com.zoho.android.billing.TransactionDetail
import com.zoho.android.documentscanner.database.utils.PaidPlanDetailsHelper

class PaidUtilsCheckAndRestorePurchaseAfterLogoutJob(
    private val paidPlanDetailsHelper: PaidPlanDetailsHelper,
    private val transaction: TransactionDetail
) {
    suspend fun run() {
        val planInfo = PaidUtils().getPaidPlanFromReceipt(transaction)

        // insert in to plan DB
        paidPlanDetailsHelper.updatePaidPlanDetails(planInfo)
    }
}
