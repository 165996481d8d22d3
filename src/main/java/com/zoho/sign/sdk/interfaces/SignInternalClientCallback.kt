package com.zoho.sign.sdk.interfaces

/** What the SignSDK screens tell the host app: analytics events and sign account changes. */
interface SignInternalClientCallback {
    fun addZAnalyticsEvent(eventName: String)
    fun orgAddedSuccessfully()
    fun clearSignAccountData()
}
