/*
 * Receives the current paid-plan result for one sync record, working inside the processor's
 * coroutine scope. On success it deletes the record and releases the record matched by
 * findSync(1021, "FETCH_EVENTS_STATE", 0). When needToFetchPlayStore is set and the fetched plan
 * id equals the free plan's, it also opens a billing connection to restore subscription purchases.
 * On failure it records the code and time instead of deleting. Both paths end by passing the sync
 * type to apiCallListener.onErrorCode.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.inAppPurchase.helper.CustomBillingProcessor
import com.zoho.android.documentscanner.inAppPurchase.helper.DsFreePlan
import com.zoho.android.documentscanner.inAppPurchase.helper.DsSubscriptionPlans
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidPlanDetailsCallback
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidUtilImpl
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidUtils
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import kotlinx.coroutines.launch

class CurrentUserPlanCallback(
    private val syncProcessor: SyncProcessor,
    private val syncRecord: Sync,
    private val needToFetchPlayStore: Boolean,
    private val apiCallListener: ApiCallListener
) : PaidPlanDetailsCallback {

    override fun onCurrentPlanFetched(paidPlanDetails: PaidPlanDetails) {
        syncProcessor.coroutineScope.launch {
            syncProcessor.syncHelper.deleteSync(syncRecord)
            syncProcessor.syncHelper.findSync(1021, "FETCH_EVENTS_STATE", 0)
                ?.apply {
                    waitForParent = false
                    syncProcessor.syncHelper.updateSync(this)
                }
            // Restoring runs only when the caller asked for it and the fetched plan is the free
            // plan; any other plan id skips it.
            if (needToFetchPlayStore && DsFreePlan.FREE.planId == paidPlanDetails.scanner_plan_id) {
                val processor = CustomBillingProcessor(syncProcessor.context)
                processor.setListener(object : CustomBillingProcessor.CustomBillingProcessorListener {
                    override fun onBillingClientReady() {
                        syncProcessor.coroutineScope.launch {
                            processor.restorePurchase("subs").forEach {
                                // Only the first product id of each purchase is checked against
                                // the subscription plans and passed on.
                                if (DsSubscriptionPlans.contains(it.productIds[0])) {
                                    PaidUtils().getPurchaseReceipt(it)
                                    // The receipt is requested first, then the purchase is synced
                                    // with its purchase time, with an anonymous PaidUtilImpl that
                                    // has no overrides as the callback.
                                    PaidUtils().syncPurchase(
                                        it.purchaseTime,
                                        it.productIds[0],
                                        null,
                                        object : PaidUtilImpl() {}
                                    )
                                }
                            }
                        }
                        processor.endConnection()
                    }
                })
                // The listener is set before the connection starts, so the ready callback has a
                // receiver.
                processor.startConnection()
            }
            // onErrorCode also serves as the completion signal on success, reached whether or not
            // a billing connection was started.
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onFailed(code: Int?, message: String?) {
        syncProcessor.coroutineScope.launch {
            // 5031 is used when the server sent no error code
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            // Unlike success, the record is not deleted here. It gets a status update with the code, yet
            // the 1021 record is still released.
            syncProcessor.syncHelper.findSync(1021, "FETCH_EVENTS_STATE", 0)
                ?.apply {
                    waitForParent = false
                    syncProcessor.syncHelper.updateSync(this)
                }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
