package com.zoho.android.documentscanner.inAppPurchase.Catalyst.FCM

/**
 * A device's client record at Catalyst: registered with the device's push token (Firebase
 * installation id or FCM token); the reply carries the record's ROWID, which the app keeps as its
 * registered client key.
 */
class RegisterClient {
    var ROWID: String? = null
    var token: String? = null

    /** A new client record for this push token. */
    fun getRegisterClient(token: String): RegisterClient = RegisterClient().also { it.token = token }
}
