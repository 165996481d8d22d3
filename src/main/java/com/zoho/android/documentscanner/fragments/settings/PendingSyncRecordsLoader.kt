/*
 * Fetches every sync record through SyncHelper for the settings screen.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.database.utils.SyncHelper

suspend fun pendingSyncRecords() = SyncHelper.getAllSyncs()
