/*
 * Handles a finished in-app purchase: adds the purchased SKU to the user's current plans and
 * re-applies features from that list, logs an analytics event and shows a success toast. In the
 * background, it asks the Catalyst sync manager to validate the purchase for the registered
 * client. It then returns the SKU, and any purchase action, to the calling activity as an OK
 * result and finishes that activity.
 */
package com.zoho.android.documentscanner.inAppPurchase

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.android.billingclient.api.Purchase
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.inAppLibrary.BillingListener
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackHelpers.CatalystError
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackListeners.CatalystFunctionListener
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CatalystSyncManager
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.Responses.CatalystFunctionResponse
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.Log
import com.zoho.zanalytics.ZAEvents
import org.jetbrains.anko.doAsync

class InitializeControlsListener(private val fragment: InAppSubscriptionFragment) : BillingListener() {
    override fun onProductPurchased(purchase: Purchase) {
        // The list is changed in place and then passed to setFeaturesBasedOnPlan, so features
        // cover the earlier plans plus the new SKU. Only skus[0] is used here and below, so a
        // purchase with several SKUs records only its first.
        val currentUserPlans: MutableList<String> = SubscriptionManager.getInstance(fragment.mActivity!!).currentUserPlans
        currentUserPlans.add(purchase.skus[0])
        Analytics.logEvent(ZAEvents.SUBSCRIPTION_PURCHASE.PLAN_PURCHASED, purchase.skus[0])
        SubscriptionManager.getInstance(fragment.mActivity!!).setFeaturesBasedOnPlan(currentUserPlans)
        Toast.makeText(fragment.mActivity!!, fragment.getString(R.string.successful_purchase_msg), Toast.LENGTH_SHORT).show()
        // The result intent and finish below do not wait for this block, so validation may still
        // be running after the activity has finished.
        doAsync {
            val catalystSyncManager = CatalystSyncManager(fragment.mActivity!!)
            val registeredClientId = AppPreferences(fragment.mActivity!!).keyForRegisteredClient
            // A stored id of 0 counts as no registered client, and validation is skipped.
            if (registeredClientId != 0L) {
                catalystSyncManager.askForOtp(registeredClientId, "validate_purchase", object : CatalystFunctionListener {
                    override fun onSuccess(res: CatalystFunctionResponse) {
                        Log.logDebug("In-App Purchase", res.output)
                    }

                    override fun onFailure(error: CatalystError) {
                        // The response body is read with string() only when it is non-null;
                        // otherwise a fixed placeholder text is logged.
                        Log.logDebug("In-App Purchase", "Sending otp error : " + error.code + " error message : " + (if (error.responseBody != null) error.responseBody!!.string() else "Empty Message"))

                    }

                }, purchase.skus[0])
            }
        }
        val intent = Intent()
        intent.putExtra("purchasedPlan", purchase.skus[0])
        // TextUtils.isEmpty is true for both null and "", so the extra is added only when the
        // fragment has a real action.
        if (!TextUtils.isEmpty(fragment.purchaseAction)) {
            intent.putExtra("purchaseAction", fragment.purchaseAction)
        }
        fragment.mActivity!!.setResult(Activity.RESULT_OK, intent)
        fragment.mActivity!!.finish()
    }
}
