package com.zoho.sign.sdk.annotations

/**
 * @suppress
 **/
annotation class SignSDKRestrictedInternalUsage
