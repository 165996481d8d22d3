/*
 * Callback for uploadPurchasePlansWithActivity that turns the server's receipt check into local
 * state and then returns control to the activity. On success it parses the PurchaseReceipt and
 * saves subscription preferences. It then either adds the purchase SKU to productIdsList or
 * deletes the cached purchase through billingViewModel. Both paths end by posting
 * ActivityActionRunnable with 2 and the list to the UI thread.
 */
package com.zoho.android.documentscanner.activities

import com.google.gson.Gson

import com.zoho.android.documentscanner.inAppLibrary.localdb.CachedPurchase
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackHelpers.CatalystError
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackListeners.CatalystFunctionListener
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CatalystSyncManager
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.Responses.CatalystFunctionResponse
import com.zoho.android.documentscanner.inAppPurchase.PurchaseReceipt
import com.zoho.android.documentscanner.utils.Log
import com.zoho.sign.sdk.repository.getFromEnd

/**
 * productIdsList is changed in place, so the list the caller passed in gains each valid SKU before
 * the runnable reads it.
 */
class PurchaseReceiptWithActivityListener(
    private val catalystSyncManager: CatalystSyncManager,
    private val productIdsList: ArrayList<String>,
    private val purchase: CachedPurchase,
    private val activity: DocumentListActivity
): CatalystFunctionListener {
    override fun onFailure(error: CatalystError) {
        val errorCode = error.code
        val errorMsg = error.responseBody?.string() ?: "Empty Message"

        Log.logDebug("In-App Purchase", "Retrieving Purchase Plans Failed : $errorCode error message : $errorMsg")

        // The failure path leaves the list and the cached purchase unchanged, so the runnable gets
        // the list as it was passed in.
        activity.runOnUiThread(
            ActivityActionRunnable(
                2,
                productIdsList,
                activity
            )
        )
    }

    override fun onSuccess(res: CatalystFunctionResponse) {
        val purchaseReceipt = Gson().fromJson(res.output, PurchaseReceipt::class.java) as PurchaseReceipt
        val productId = getFromEnd(1, purchaseReceipt.plan_id.split("."))
        val validStatus = if (purchaseReceipt.is_valid!!) "" else "not"

        Log.logDebug("In-App Purchase", "Retrieving Purchase Plans Success : $productId and $validStatus valid")

        // Preferences are saved before the validity check, so an invalid receipt is stored as
        // well.
        catalystSyncManager.saveSubscriptionPreferences(purchaseReceipt)

        if(purchaseReceipt.is_valid!!) {
            productIdsList.add(purchase.sku)
        } else {
            val billingViewModel = activity.billingViewModel
            billingViewModel.deletePurchase(purchase)
        }

        activity.runOnUiThread(
            ActivityActionRunnable(
                2,
                productIdsList,
                activity
            )
        )
    }
}
