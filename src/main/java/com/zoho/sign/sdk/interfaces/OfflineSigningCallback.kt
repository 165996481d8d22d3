package com.zoho.sign.sdk.interfaces

import com.zoho.sign.sdk.annotations.ZSSDKRestrictedInternalUsage

/**
 * Declares no members, so implementing it requires nothing.
 */
@ZSSDKRestrictedInternalUsage
interface OfflineSigningCallback {

}
