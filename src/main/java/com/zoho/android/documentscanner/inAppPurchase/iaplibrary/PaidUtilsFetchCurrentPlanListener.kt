/*
 * Handles a current-plan fetch result. Failures are logged and forwarded, while a returned plan
 * goes to the callback and is then stored by PaidUtilsFetchPlanJob on the IO dispatcher, which
 * also saves feature templates when needFeatureDetails is set.
 */
package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Headers

import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.UserPlanDetailsResponse
import com.zoho.android.documentscanner.utils.Log

class PaidUtilsFetchCurrentPlanListener(
    private val callback: PaidPlanDetailsCallback?,
    private val needFeatureDetails: Boolean,
    private val utils: PaidUtils
) : SyncListener {
    override fun onFailure(errorCode: Int?, message: String?) {
        Log.logDebug("DocScanSync", "onFailure $errorCode $message")
        callback?.onFailed(errorCode, message)
    }

    override fun onSuccess(responseObj: Any?, headers: Headers) {
        // Other response types or a missing plan_detail trigger no callback at all.
        if (responseObj is UserPlanDetailsResponse) {
            // save the fetched plan and update the stored ones
            responseObj.plan_detail?.let {
                // Called before the job launches, so the stored plan may not be updated yet.
                callback?.onCurrentPlanFetched(it)

                CoroutineScope(Dispatchers.IO).launch {
                    PaidUtilsFetchPlanJob(
                        it,
                        needFeatureDetails,
                        utils,
                        responseObj
                    ).run()
                }
            }
        }
    }
}
