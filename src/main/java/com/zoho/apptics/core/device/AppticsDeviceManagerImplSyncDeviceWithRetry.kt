package com.zoho.apptics.core.device

import com.zoho.apptics.core.network.AppticsResponse
import kotlinx.coroutines.sync.withLock

internal suspend fun AppticsDeviceManagerImpl.syncDeviceWithRetryWorker(deviceRowId: Int): AppticsResponse {
    // Only one device sync runs at a time.
    return deviceSyncMutex.withLock {
        // A row id of 0 means no row is known yet, so device info is synced first to get one.
        var rowId = deviceRowId
        val response = if (deviceRowId != 0) {
           syncDevice(deviceRowId, false)
        } else {
            val deviceInfo = syncDeviceInfo() ?: return@withLock AppticsResponse.createFailure()
            rowId = deviceInfo.rowId
            syncDevice(deviceInfo.rowId, false)
        }

        // Retry once with a forced JWT refresh when the session token has expired.
        if (response.statusCode == AppticsResponse.StatusCodes.SESSION_TOKEN_EXPIRED) {
            // Runs while still holding the lock, so the retry cannot interleave with another sync.
            syncDevice(rowId, true)
        } else {
            response
        }
    }
}
