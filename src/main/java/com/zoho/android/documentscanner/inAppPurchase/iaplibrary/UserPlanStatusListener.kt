/*
 * Acts on the server's answer about a user's plan status. A 200 code starts a fetch of the plan's
 * features, which are saved before the plan is reported. A 204 code sends the purchase token of
 * the available plan to activate a guest plan, and GuestPlanActivationListener handles that reply.
 * Failures go straight to the callback.
 */
package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import com.google.gson.Gson
import com.zoho.android.billing.TransactionDetail
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.sync.SyncExecutor
import com.zoho.android.documentscanner.sync.callbacks.GuestPaidPlanCallback
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.models.APIPlaystoreReceipt
import com.zoho.android.documentscanner.sync.models.APISubscription
import com.zoho.android.documentscanner.sync.models.APISubscriptionData
import com.zoho.android.documentscanner.sync.response.BaseResponse
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.util.UUID

class UserPlanStatusListener(
    private val callback: PaidPlanDetailsCallback,
    private val paidPlanDetails: PaidPlanDetails?,
    private val availablePlan: TransactionDetail,
    private val installationId: String?,
    private val utils: PaidUtils,
) : SyncListener
{
    override fun onFailure(code: Int?, message: String?)
    {
        callback.onFailed(
            code, message
        )
    }

    override fun onSuccess(response: Any?, headers: Headers)
    {
        // If the response is not a BaseResponse, or its code is neither 200 nor 204, no callback
        // method is called.
        val userPlanDetailsResponse = response as? BaseResponse
        if (userPlanDetailsResponse != null)
        {
            if (userPlanDetailsResponse.code == 200)
            {
                // With no plan details or no scanner_plan_id, no feature fetch starts and the
                // callback is never called.
                paidPlanDetails?.let {
                    it.scanner_plan_id?.let { scannerPlanId ->
                        utils.getFeaturesForScannerPlanId(
                            scannerPlanId,
                            PlanFeaturesSaveCallback(
                                utils, it, callback
                            )
                        )
                    }
                }

            } else if (userPlanDetailsResponse.code == 204)
            {
                //send receipt

                val receipt = availablePlan.purchaseToken
                val apiPlayStoreReceipt = APIPlaystoreReceipt(purchaseToken = receipt)
                val apiSubscriptionData = APISubscriptionData(null, apiPlayStoreReceipt)

                // The installation id is sent as the zoID only when the user is not signed in. For
                // a signed-in user the zoID is null.
                val zoID = if (!ZLoginHelper.isSignedIn(DocScanApplication.getContext()))
                    installationId
                else null
                val apiSubscription =
                    APISubscription(zoID, null, null, null, apiSubscriptionData, null)

                val syncExecutor = SyncExecutor(DocScanApplication.getContext())
                val guestPaidPlanListener = GuestPlanActivationListener(
                    callback, paidPlanDetails, utils, apiSubscription
                )
                // A fresh random UUID is the request id of each activation request.
                val uuid = UUID.randomUUID().toString()
                val mediaType = "text/json".toMediaTypeOrNull()
                val jsonString = Gson().toJson(apiSubscription)
                // The whole subscription is sent as one JSON string in a single part keyed
                // JSONString, with the text/json media type.
                val objectHashMap = hashMapOf(
                    "JSONString" to RequestBody.create(mediaType, jsonString)
                )
                // GuestPaidPlanCallback wraps the listener built above, so the reply reaches the
                // same callback, plan and subscription used for this request.
                val apiClient =
                    syncExecutor.getApiClient().createUnauthSyncApi(uuid)
                        ?.activateGuestPlan(objectHashMap)
                // If no API is built, nothing is enqueued and no callback method fires.
                apiClient?.enqueue(GuestPaidPlanCallback(guestPaidPlanListener))

            }
        }
    }


}
