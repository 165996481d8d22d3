/*
 * Callback passed by askForOtpValidation; like OtpSendFallbackListener it holds no state, and its
 * only effect on either outcome is a debug log line.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackHelpers.CatalystError
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackListeners.CatalystFunctionListener
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.Responses.CatalystFunctionResponse
import com.zoho.android.documentscanner.utils.Log

class OtpSendListener : CatalystFunctionListener {

    override fun onFailure(error: CatalystError) {
        val errorCode = error.code
        // A null body falls back to the text "Empty Message", so the log line always has a message
        // part.
        val errorMsg = error.responseBody?.string() ?: "Empty Message"

        Log.logDebug("In-App Purchase", "Sending otp error : $errorCode error message : $errorMsg")
    }

    override fun onSuccess(res: CatalystFunctionResponse) {
        val output = res.output

        Log.logDebug("In-App Purchase", output.toString())
    }
}
