/*
 * Callback for the fallback OTP request that only writes a debug line under the "In-App Purchase"
 * tag, whether sending succeeds or fails; it keeps no state and triggers nothing else.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackHelpers.CatalystError
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackListeners.CatalystFunctionListener
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.Responses.CatalystFunctionResponse
import com.zoho.android.documentscanner.utils.Log

class OtpSendFallbackListener : CatalystFunctionListener {

    override fun onFailure(error: CatalystError) {
        val errorCode = error.code
        // A missing response body is logged as "Empty Message" rather than as null.
        val errorMsg = error.responseBody?.string() ?: "Empty Message"

        Log.logDebug("In-App Purchase", "Sending otp error : $errorCode error message : $errorMsg")
    }

    override fun onSuccess(res: CatalystFunctionResponse) {
        val output = res.output

        Log.logDebug("In-App Purchase", output.toString())
    }
}
