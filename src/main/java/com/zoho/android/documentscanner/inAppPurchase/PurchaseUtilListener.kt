/*
 * Ends the subscription screen after a successful purchase and removes the progress dialog after a
 * failure.
 */
package com.zoho.android.documentscanner.inAppPurchase

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidUtilImpl

/**
 * Handles the callbacks from the purchase utility (onPurchaseSuccess and onPurchaseFailure).
 */
class PurchaseUtilListener(private val fragment: NewInAppSubsFragment) : PaidUtilImpl() {

    override fun onPurchaseSuccess(bundle: Bundle?) {
        val intent = Intent()
        // TextUtils.isEmpty is true for null or empty, so the extra is added only when an action
        // is set.
        if (!TextUtils.isEmpty(fragment.purchaseAction)) {
            intent.putExtra("purchaseAction", fragment.purchaseAction)
        }
        // The fragment must still be attached, because a null activity throws here.
        fragment.activity!!.setResult(Activity.RESULT_OK, intent)
        fragment.activity!!.finish()
    }

    override fun onPurchaseFailure() {
        // The base handler runs first, and then the dialog is dismissed on the UI thread.
        super<PaidUtilImpl>.onPurchaseFailure()
        fragment.mActivity!!.runOnUiThread {
            fragment.dismissProgressOnFailure()
        }
    }

    private fun NewInAppSubsFragment.dismissProgressOnFailure() {
        dismissProgressDialog()
    }
}
