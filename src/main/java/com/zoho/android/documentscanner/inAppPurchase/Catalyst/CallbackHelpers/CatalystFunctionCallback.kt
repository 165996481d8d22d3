/*
 * Forwards CatalystFunctionResponse results and CatalystErrors from CallbackAdapter to a
 * CatalystFunctionListener; the class is open so subclasses can override either hook.
 */
package com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackHelpers

import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackListeners.CatalystFunctionListener
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.Responses.CatalystFunctionResponse
import okhttp3.Headers

open class CatalystFunctionCallback(listener: CatalystFunctionListener) : CallbackAdapter<CatalystFunctionResponse?>() {
    private val apiListener: CatalystFunctionListener? = listener

    override fun success(t: CatalystFunctionResponse?, headers: Headers?) {
        // A null body throws here, and CallbackAdapter reroutes it to failure.
        apiListener?.onSuccess(t!!)
    }

    override fun failure(restError: CatalystError?) {
        apiListener?.onFailure(restError!!)
    }

}
