/*
 * Queues the PROFILE sync record (type 1020) and the DEVICE_REGISTRATION sync record (type 1018),
 * both at priority 40. A record is queued only when no server id is registered yet and findSync
 * finds no record of that type for id 0L, so repeated calls never queue a duplicate.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.utils.SyncHelper
import com.zoho.android.documentscanner.services.utils.LocalPrefs

internal fun BaseActivity.checkAndConnectPexRecords(localPrefs: LocalPrefs) {
    val syncHelper = SyncHelper
    val profileSyncAvailable = syncHelper.findSync(
        1020,
        "PROFILE", 0L
    ) != null
    if (!profileSyncAvailable && localPrefs.getRegisteredServerId() == null) {
        DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
            "PROFILE",
            0L,
            1020,
            priority = 40
        )
    }

    val deviceRegistrationSyncAvailable = syncHelper.findSync(
        1018,
        "DEVICE_REGISTRATION", 0L
    ) != null
    if (!deviceRegistrationSyncAvailable && localPrefs.getRegisteredServerId() == null) {
        // Unlike the profile record, the device registration record is created with isForceSync
        // set.
        DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
            "DEVICE_REGISTRATION",
            0L,
            1018,
            isForceSync = true,
            priority = 40
        )
    }
}
