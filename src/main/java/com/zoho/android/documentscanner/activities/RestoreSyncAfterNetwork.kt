package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.DocScanApplication
import kotlinx.coroutines.launch

internal fun BaseActivity.restoreSyncAfterNetwork() {
    ioCoroutineScope.launch { resumePexConnection() } // its records are looked up off the main thread
    // When no sync handler exists, startSync runs instead of a resume.
    DocScanApplication.getSyncHandler()?.resumeSyncAfterNetworkReconnect() ?: startSync()

}
