/*
 * Keeps the activity's isNetworkAvailable flag in step with connectivity reports. When the state
 * goes from offline to online, it restores sync on the main thread; while offline, it sets the
 * shared status to NO_INTERNET.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseActivity.handleNetworkState(internetAvailability: Boolean) {
    // Until the network connection manager is initialized, the flag stays unchanged and no status
    // is set.
    if (networkConnectionManager.isInitialized().not()) return

    if (isNetworkAvailable.not() && internetAvailability) {
        // The flag is set to online before the restore runs, so that restoreSyncAfterNetwork sees
        // the device as online.
        isNetworkAvailable = internetAvailability
        withContext(Dispatchers.Main) {
            restoreSyncAfterNetwork()
        }
    }

    // A report that still disagrees with the flag is accepted only if InternetStateReceiver
    // confirms it. For example, if the flag says online and the report is false, a check returning
    // false sets the flag to offline, while a check returning true keeps it online.
    if (isNetworkAvailable != internetAvailability) {
        val isNetworkAvailable = InternetStateReceiver.isInternetAvailable(this)
        if (internetAvailability == isNetworkAvailable) {
            this@handleNetworkState.isNetworkAvailable = internetAvailability
        }
    }

    // While offline, the shared sync status shows NO_INTERNET (set on the UI thread).
    if (isNetworkAvailable.not())
        runOnUiThread(NoInternetRunnable(DocScanApplication.docScanApplication.syncStatusObserver))
}
