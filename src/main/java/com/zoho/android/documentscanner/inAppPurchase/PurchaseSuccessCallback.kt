/*
 * Billing callback that, on success, hands the bought plan id and any pending purchase action back
 * to the calling activity and closes the screen.
 */
package com.zoho.android.documentscanner.inAppPurchase

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidUtilImpl

class PurchaseSuccessCallback(
    private val planId: String,
    private val fragment: NewInAppSubsFragment
) : PaidUtilImpl() {
    override fun onPurchaseFailure() {
        super.onPurchaseFailure()
    }

    override fun onPurchaseSuccess(purchaseObj: Bundle?) {
        super.onPurchaseSuccess(purchaseObj)
        val cameraIntent = Intent()
        cameraIntent.putExtra("purchasedPlan", planId)
        // The action extra is added only when it is non-empty.
        if (!TextUtils.isEmpty(fragment.purchaseAction)) {
            cameraIntent.putExtra("purchaseAction", fragment.purchaseAction)
        }
        // The !! throws if the fragment is detached when the callback fires.
        fragment.activity!!.setResult(Activity.RESULT_OK, cameraIntent)
        fragment.activity!!.finish()
    }
}
