/*
 * Logs the outcome of an OTP request. Success logs the function output, and failure logs the error
 * code together with the text of the response body.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackHelpers.CatalystError
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackListeners.CatalystFunctionListener
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.Responses.CatalystFunctionResponse
import com.zoho.android.documentscanner.utils.Log

class OtpRequestListener : CatalystFunctionListener {
    override fun onSuccess(res : CatalystFunctionResponse) {
        Log.d("In-App Purchase", res.output.toString())
    }
    override fun onFailure(error : CatalystError) {
        val code = error.code
        // When the response body is null, the fallback text "Empty Message" is logged instead.
        val message = error.responseBody ?. string() ?: "Empty Message"
        Log.d("In-App Purchase", "Sending otp error : $code error message : $message")
    }
}
