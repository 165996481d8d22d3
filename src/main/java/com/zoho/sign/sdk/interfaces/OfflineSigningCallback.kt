package com.zoho.sign.sdk.interfaces

import com.zoho.sign.sdk.annotations.ZSSDKRestrictedInternalUsage

/**
 * Told the offline status of a request the host app looked up (null: not available offline).
 */
@ZSSDKRestrictedInternalUsage
interface OfflineSigningCallback {
    fun onOfflineStatusFetched(offlineStatus: String?)
}
