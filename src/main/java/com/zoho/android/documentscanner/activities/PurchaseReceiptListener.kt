/*
 * Callback for uploadPurchaseReceipt. On success it parses the server output into a
 * PurchaseReceipt with Gson and logs the product id and validity. On failure it logs the error
 * code and body, and nothing is saved or shown.
 */
package com.zoho.android.documentscanner.activities

import com.google.gson.Gson

import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackHelpers.CatalystError
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackListeners.CatalystFunctionListener
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.Responses.CatalystFunctionResponse
import com.zoho.android.documentscanner.inAppPurchase.PurchaseReceipt
import com.zoho.android.documentscanner.utils.Log
import com.zoho.sign.sdk.repository.getFromEnd

class PurchaseReceiptListener : CatalystFunctionListener {

    override fun onFailure(error: CatalystError) {
        val errorCode = error.code
        val errorMsg = error.responseBody?.string() ?: "Empty Message"

        Log.logDebug("In-App Purchase","Retrieving Purchase Plans Failed : $errorCode error message : $errorMsg")

    }

    override fun onSuccess(res: CatalystFunctionResponse) {
        val purchaseReceipt = Gson().fromJson(res.output, PurchaseReceipt::class.java) as PurchaseReceipt
        // The product id is picked with getFromEnd from the dot-separated pieces of plan_id.
        val productId = getFromEnd(1, purchaseReceipt.plan_id.split("."))
        // This is an empty string when the receipt is valid and "not" otherwise, so the message
        // reads "valid" or "not valid".
        val validStatus = if (purchaseReceipt.is_valid!!) "" else "not"

        Log.logDebug("In-App Purchase","Retrieving Purchase Plans Success : $productId and $validStatus valid")
    }
}
