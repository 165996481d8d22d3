/*
 * Receives a parsed translation list; it is given successes only, never errors.
 */
package com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackListeners

import com.zoho.android.documentscanner.inAppPurchase.Catalyst.Responses.TranslationListResponse

interface APITranslationListListener {
    fun onSuccess(res: TranslationListResponse)
}
