package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.DocScanApplication

internal fun BaseActivity.restoreSyncAfterNetwork() {
    resumePexConnection()
    // When no sync handler exists, startSync runs instead of a resume.
    DocScanApplication.getSyncHandler()?.resumeSyncAfterNetworkReconnect() ?: startSync()

}
