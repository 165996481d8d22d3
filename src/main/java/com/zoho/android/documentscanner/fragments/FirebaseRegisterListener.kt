/*
 * Handles the result of a Catalyst function call that registers a client. On success it parses the
 * JSON output into a RegisterClient; when that client has a ROWID, it stores the ID in
 * AppPreferences and then requests an OTP for "update_sign". OtpRequestListener logs the outcome
 * of that request. A failure is only serialized to JSON and logged.
 */
package com.zoho.android.documentscanner.fragments

import android.util.Log
import com.google.gson.Gson
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackHelpers.CatalystError
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackListeners.CatalystFunctionListener
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CatalystSyncManager
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.FCM.RegisterClient
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.Responses.CatalystFunctionResponse
import com.zoho.android.documentscanner.utils.AppPreferences

class FirebaseRegisterListener(private val fragment : OldPageEditFragment) : CatalystFunctionListener {
    override fun onSuccess(res : CatalystFunctionResponse) {
        Log.d("Firebase", "Res.output : ${res.output}")
        // When the parsed output has no ROWID, nothing is saved and no OTP is requested.
        val client = Gson().fromJson(res.output, RegisterClient::class.java)
        // The client is turned back into JSON only for the log line below.
        val string = Gson().toJson(client)
        Log.d("Firebase", "Registclient convertion$string")
        client.ROWID?.let {
            Log.d("Firebase", "RowId saved")
            // Requires fragment.mActivity to be non-null when the callback arrives; the same ID is
            // stored first and then used for the OTP request.
            AppPreferences(fragment.mActivity!!).saveKeyForRegisteredClient(it.toLong())
            CatalystSyncManager(fragment.mActivity!!).askForOtp(it.toLong(), "update_sign", OtpRequestListener())
        }
    }
    override fun onFailure(error : CatalystError) {
        val string = Gson().toJson(error)
        Log.d("Firebase", string)
    }
}
