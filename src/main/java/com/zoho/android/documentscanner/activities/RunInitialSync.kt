package com.zoho.android.documentscanner.activities

import Md.H_2
import com.zoho.android.documentscanner.helpers.SyncMigrator

suspend fun H_2.runInitialSync() {
    // The migrator is given this coroutine's context.
    val migrator = SyncMigrator(coroutineContext)
    // Existing data is migrated for sync only once
    if (!migrator.appPrefs.isSyncMigrationDone()) {
        migrator.syncExistingData()
    }
}
