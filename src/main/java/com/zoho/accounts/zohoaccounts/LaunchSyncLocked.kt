/*
 * Decides, while holding a mutex, whether to run the server sync for a user after an app or SDK
 * version change. Failure count and start time live in shared preferences keyed by zuid. Holding
 * the lock stops two launches from reading and resetting these values at the same time. Once ten
 * failures have built up and a reset for this SDK version is already recorded, further syncs wait
 * an hour from the stored start time.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs the launch sync under the provided [mutex],
 * so that only one execution runs at a time.
 */
internal suspend fun launchSyncLocked(
    mutex: Mutex,
    impl: IAMOAuth2SDKImpl,
    zuid: String,
    token: IAMToken,
    data: UserData,
) {
    mutex.withLock {
        // Leaves before reading any preferences unless both the zuid and the token pass their
        // checks.
        if (!IAMOAuth2SDKImpl.isZuidValid(zuid) || !Util.isTokenValid(token)) return@withLock
        val context = impl.context
        val version = Util.getAppVersion(context)
        val ssokitVersion = "6.4.6-beta9"
        val lastAppVersion = PreferenceHelper.getString(context, "${zuid}_app_version")
        val lastSsokitVersion = PreferenceHelper.getString(context, "${zuid}_ssokit_version")
        // Sync runs only when the stored app version or the stored SDK version differs from the
        // current one.
        val shouldRunLaunchSync = lastAppVersion != version || lastSsokitVersion != ssokitVersion
        if (!shouldRunLaunchSync) return@withLock
        val syncFailurePrefs = PreferenceHelper.getSharedPreferences(impl.context)
        val syncFailureCount = syncFailurePrefs.getInt(zuid, 0)
        val syncFailureTimeKey = "${zuid}_launch_sync_start_time"
        val firstFailureSyncTime = syncFailurePrefs.getLong(syncFailureTimeKey, -1L)
        // With ten or more failures stored under the zuid key, the counter and start time are
        // cleared before the sync runs again. With fewer failures, the sync runs directly.
        if (syncFailureCount >= 10) {
            var ongoingSsokitVersion: String? = PreferenceHelper.getString(impl.context, "ssokit_version")
            if (ongoingSsokitVersion == null) ongoingSsokitVersion = PreferenceHelper.getString(impl.context, zuid + "_ssokit_version")
            val refreshKey = data.zuid.toString() + "_launch_sync_refresh"
            val launchSyncResetVersion = PreferenceHelper.getString(impl.context, refreshKey)
            // A reset is needed unless the global SDK version (or the per-user one when the global
            // is absent) or the recorded reset version already equals the current SDK version.
            val shouldResetLaunchSync = !(ongoingSsokitVersion != null && ongoingSsokitVersion == ssokitVersion || launchSyncResetVersion == ssokitVersion)
            // Already reset for this SDK version: wait an hour from the recorded start time
            if (!shouldResetLaunchSync && System.currentTimeMillis() - firstFailureSyncTime < 3_600_000L) {
                return@withLock
            }
            // Records that the reset was done for this SDK version, so a later pass with ten or
            // more failures takes the one-hour wait check.
            if (shouldResetLaunchSync) {
                PreferenceHelper.putString(
                    impl.context,
                    refreshKey,
                    ssokitVersion
                )
            }
            PreferenceHelper.getSharedPreferences(impl.context)
                .edit()
                .putInt(zuid, 0)
                .apply()
            // With the start time set to -1, the elapsed time is very large, so the one-hour check
            // cannot block until a real start time is stored.
            PreferenceHelper.getSharedPreferences(impl.context)
                .edit()
                .putLong(syncFailureTimeKey, -1L)
                .apply()
            IAMOAuth2SDKImpl.syncWithServer(impl.context!!, impl, token, data)
        } else {
            IAMOAuth2SDKImpl.syncWithServer(impl.context!!, impl, token, data)
        }
    }
}
