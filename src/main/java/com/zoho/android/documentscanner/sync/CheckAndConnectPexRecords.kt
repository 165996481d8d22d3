package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.services.utils.LocalPrefs

/**
 * Queues the records the push connection rests on, each only while its value is missing: the
 * user profile (zuid, zsoid) and the device registration. Nothing is queued without a sync handler.
 */
fun checkAndConnectPexRecords(localPrefs: LocalPrefs) {
    val handler = DocScanApplication.getSyncHandler() ?: return
    if (localPrefs.getZuid() == null || localPrefs.getZsoid() == null) {
        handler.createOrUpdateSyncRecord("PROFILE", 0L, 1020, retryLimit = 40)
    }
    if (localPrefs.getRegisteredServerId() == null) {
        handler.createOrUpdateSyncRecord("DEVICE_REGISTRATION", 0L, 1018, retryLimit = 40)
    }
}
