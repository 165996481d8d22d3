/*
 * Reports the result of a feature fetch: a possibly null list, or a failure.
 */
package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import com.zoho.android.documentscanner.sync.response.FeatureTemplate

interface FeaturesFetchCallback {
    fun onFeaturesFetched(featureList : List<FeatureTemplate>?)
    fun onFetchFailed(code: Int? = null, message: String? = null)
}
