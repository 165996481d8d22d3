/*
 * Handles the reply to the latest AI config request. Only a response code of 200 copies the
 * returned feature flags into the activity's preferences. Any other outcome logs the code and
 * message along with the request id.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.ConfigFeaturesResponse
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers

class GetLatestAIConfigSyncListener(
    private val requestID: String,
    private val activity: DocumentListActivity
) : SyncListener {

    override fun onSuccess(data: Any?, headers: Headers) {
        // A null payload, or one of another type, becomes null here and falls into the
        // invalid-response branch.
        val response = data as? ConfigFeaturesResponse
        if (response?.code == 200) {
            Log.logDebug(
                "DocScanSync",
                "API CALL : getLatestAIConfig, REQUEST ID : $requestID, SUCCESS"
            )

            // Each flag is written on its own, so a missing flag leaves its stored preference
            // unchanged.
            response.features?.scannerAi?.documentDetect?.enabled?.let {
                activity.appPreferences.setDocumentDetectionPref(it)
            }
            response.features?.scannerAi?.documentSummary?.enabled?.let {
                activity.appPreferences.setDocumentSummaryPref(it)
            }
            response.features?.scannerAi?.businessCard?.serviceAvailable?.let {
                activity.appPreferences.setBusinessCardServiceAvailablePref(it)
            }
        } else {
            Log.logDebug(
                "DocScanSync",
                "API CALL : getLatestAIConfig, REQUEST ID : $requestID, INVALID RESPONSE, CODE : ${response?.code}, MESSAGE : ${response?.message}"
            )
        }
    }

    /**
     * A failed call is only logged, and no preference is changed.
     */
    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        Log.logDebug(
            "DocScanSync",
            "API CALL : getLatestAIConfig, REQUEST ID : $requestID, ERROR CODE : $errorCode, ERROR MESSAGE : $errorMessage"
        )
    }
}
