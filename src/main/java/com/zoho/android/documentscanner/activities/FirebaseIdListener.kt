package com.zoho.android.documentscanner.activities

import com.google.gson.Gson
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackHelpers.CatalystError
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackListeners.CatalystFunctionListener
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.FCM.RegisterClient
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.Responses.CatalystFunctionResponse
import com.zoho.android.documentscanner.utils.Log

/**
 * Firebase request and response from backend
 *
 * Return from Api : RegisterClient
 */
class FirebaseIdListener : CatalystFunctionListener {
    /**
     * Must be assigned before onSuccess runs, or the lateinit access throws.
     */
    lateinit var activity: DocumentListActivity

    override fun onSuccess(res: CatalystFunctionResponse) {
        val responseWithFirebaseId = Gson().fromJson(res.output, RegisterClient::class.java)
        // The id is stored before checking the user plan. A response without ROWID stores nothing
        // and skips the plan check.
        if (responseWithFirebaseId.ROWID != null) {
            activity.appPreferences.setKeyForRegisteredClient(responseWithFirebaseId.ROWID!!.toLong())

            activity.checkForCurrentUserPlan()
        }
    }

    override fun onFailure(error: CatalystError) {
        // Failures are only logged as JSON, with no retry.
        val jsonError = Gson().toJson(error)
        Log.logDebug("Firebase", jsonError)
    }
}
