/*
 * Receives the server's answer to a subscription post, and both paths first clear the
 * purchase-being-synced flag. On failure, code 6335 falls back to a guest plan status lookup
 * seeded from the receipt, and any other code reports failure. On success, it fetches features for
 * the premium plan id. It then reconciles local plans, stores the plan and its features on the IO
 * dispatcher, and reports success.
 */
package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import android.os.Bundle
import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.database.utils.FeatureMetaDataHelper
import com.zoho.android.documentscanner.database.utils.PaidPlanDetailsHelper
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.models.APISubscription
import com.zoho.android.documentscanner.sync.response.FeatureTemplate
import com.zoho.android.documentscanner.sync.response.SubscriptionResponse
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.UserPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Headers

class SyncPurchaseListener(
    private val userPreferences: UserPreferences,
    private val paidUtils: PaidUtils,
    private val apiSubscription: APISubscription?,
    private val paidUtilCallback: PaidUtilCallback?,
    private val bundle: Bundle?
) : SyncListener {
    override fun onFailure(code: Int?, message: String?) {
        userPreferences.setPurchaseBeingSynced(false)
        when(code){
            // On error 6335 the plan is resolved through the guest plan status
            6335 -> {
                // A plan built from the receipt seeds the lookup, and the plan returned by the
                // lookup is the one stored.
                val paidPlanDetails = paidUtils.getPaidPlanFromReceipt(apiSubscription!!)
                paidUtils.getGuestPlanStatus(paidPlanDetails, object : PaidPlanDetailsCallback {
                    override fun onCurrentPlanFetched(paidPlanDetails: PaidPlanDetails) {
                        // The update runs in its own IO coroutine, and the success callback is
                        // called straight away without waiting for it.
                        CoroutineScope(Dispatchers.IO).launch {
                            PaidPlanDetailsHelper.updatePaidPlanDetails(paidPlanDetails)
                        }
                        paidUtilCallback?.onPurchaseSuccess(bundle)
                    }

                    override fun onFailed(code: Int?, message: String?) {
                        paidUtilCallback?.onPurchaseFailure()
                    }
                })
            }
            else -> paidUtilCallback?.onPurchaseFailure()
        }
    }

    override fun onSuccess(response: Any?, headers: Headers) {
        // A null response or one of another type becomes null, so only the flag is cleared and no
        // callback is called.
        val subscriptionResponse = response as? SubscriptionResponse
        userPreferences.setPurchaseBeingSynced(false)
        val paidPlanDetails: PaidPlanDetails = paidUtils.getPaidPlanFromReceipt(apiSubscription!!)
        subscriptionResponse?.let {
            // A receipt without a product id also ends here with no callback.
            apiSubscription.subscriptionData.receiptJson.productId?.let { planName ->
                paidPlanDetails.plan_name = planName
                // The feature list is requested for this fixed plan id, whatever the product id
                // is.
                paidUtils.getFeaturesForScannerPlanId("com.zoho.scanner.premium",object: FeaturesFetchCallback{
                    override fun onFeaturesFetched(featureList: List<FeatureTemplate>?) {
                        CoroutineScope(Dispatchers.IO).launch {
                            val paidPlanDetailsHelper = PaidPlanDetailsHelper
                            val planList = paidPlanDetailsHelper.getAllPaidPlanDetails()
                            planList?.let {
                                for (localPlans in it.filterNotNull()) {
                                    // Local plans of the same source with a different plan id
                                    if (paidPlanDetails.source == localPlans.source
                                        && paidPlanDetails.scanner_plan_id != localPlans.scanner_plan_id) {
                                        // Each matching local plan is saved again, and feature
                                        // metadata is saved for the new plan's source, or for an
                                        // empty string when the source is null.
                                        paidPlanDetailsHelper.savePaidPlanDetails(localPlans)
                                        FeatureMetaDataHelper.saveFeatureMetaData(paidPlanDetails.source ?: "")
                                    }
                                }
                            }
                            // This runs after the loop, so it stores the receipt plan with
                            // plan_name set to the product id.
                            paidPlanDetailsHelper.updatePaidPlanDetails(paidPlanDetails)
                            // Features are stored with the purchase and expiry times taken from
                            // the receipt plan.
                            paidUtils.parseFeatureTemplatesAndSave(featureList, paidPlanDetails.purchase_time, paidPlanDetails.expiry_time)
                            // This success callback is called from inside the IO coroutine.
                            paidUtilCallback?.onPurchaseSuccess(bundle)
                        }
                    }

                    override fun onFetchFailed(code: Int?, message: String?) {
                        // A failed feature fetch is only logged, so the callback hears neither
                        // success nor failure.
                        Log.logDebug("DocScanSync DS_Billing", "code : $code message : $message")
                    }
                })
            }
        }
    }
}
