/*
 * Receives a Catalyst function call's result from CatalystFunctionCallback, with onFailure given
 * the CatalystError built by CallbackAdapter.
 */
package com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackListeners

import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackHelpers.CatalystError
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.Responses.CatalystFunctionResponse

interface CatalystFunctionListener {
    fun onSuccess(res: CatalystFunctionResponse)
    fun onFailure(error: CatalystError)
}
