package com.zoho.sign.sdk.interfaces

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** What the SignSDK screens tell the host app: analytics events and sign account changes. */
interface SignInternalClientCallback {
    fun addZAnalyticsEvent(eventName: String)
    fun orgAddedSuccessfully()
    fun clearSignAccountData()
    /** Set by a screen waiting for [getOfflineStatus]'s answer; the host calls it once the status is known. */
    var offlineSigningCallback: OfflineSigningCallback?
    fun getOfflineStatus(myRequestId: String)
    /** Opens the host's document scanner; its result (the scanned file's uri as data) comes back through [launcher]. */
    fun openDocScanner(context: Context, launcher: ActivityResultLauncher<Intent>)
}
