/*
 * Turns sync responses into FeaturesFetchCallback events. Failures pass the code and message
 * through, and successes pass on the feature_template list of a PlanFeatureResponse.
 */
package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.PlanFeatureResponse
import okhttp3.Headers

class FeaturesForPlanListener(
    private val callback : FeaturesFetchCallback?
) : SyncListener
{
    override fun onFailure(code: Int?, message: String?)
    {
        callback?.onFetchFailed(
            code, message
        )
    }

    override fun onSuccess(response: Any?, headers: Headers)
    {
        // Any other response type becomes null here, so the callback gets a null list instead of a
        // failure.
        val userPlanDetailsResponse = response as? PlanFeatureResponse
        callback?.onFeaturesFetched(
            userPlanDetailsResponse?.feature_template
        )
    }
}
