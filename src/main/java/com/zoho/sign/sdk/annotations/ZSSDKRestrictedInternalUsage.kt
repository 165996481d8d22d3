package com.zoho.sign.sdk.annotations

/**
 * Marks an SDK member meant for the SDK's own use.
 * @suppress
 **/
annotation class ZSSDKRestrictedInternalUsage
