/*
 * Suspending wrapper that passes the token and callback straight to notifyEnhanced.
 */
package com.zoho.accounts.zohoaccounts

internal suspend fun notifyEnhancedInternal(
    impl: IAMOAuth2SDKImpl,
    token: IAMToken?,
    callback: EnhanceTokenCallback?
) {
    impl.notifyEnhanced(token, callback)
}
