/*
 * Runs one sync pass on the IO dispatcher, but only when the device is online. It pushes module
 * updates, engagements, crashes, stored exceptions, logs, notification registration and stats, and
 * device tracking state, in that fixed order. No result from these steps is checked. The pass
 * counts as complete only if no engagement data remains and the final exception sync returns
 * false.
 */
package com.zoho.apptics.core.sync

import android.content.SharedPreferences
import com.zoho.apptics.core.device.AppticsDeviceTrackingState
import com.zoho.apptics.core.device.AppticsDeviceTrackingStateImpl
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.engage.EngagementManager
import com.zoho.apptics.core.exceptions.ExceptionManager
import com.zoho.apptics.core.isNetworkConnected
import com.zoho.apptics.core.moduleupdates.AppticsModuleUpdates
import com.zoho.apptics.core.remotelogging.RemoteLogsManager
import com.zoho.apptics.pns.ZANotificationIdReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SyncManagerImpl(
    private val preferences: SharedPreferences,
    deviceTrackingState: AppticsDeviceTrackingStateImpl,
    private val exceptionManager: ExceptionManager,
    private val engagementManager: EngagementManager,
    private val logsManager: RemoteLogsManager,
    private val appticsModuleUpdates: AppticsModuleUpdates,
    private val notificationRegistrar: ZANotificationIdReceiver
) : SyncManager {

    /**
     * Stored as the AppticsDeviceTrackingState interface, although the constructor takes the
     * implementation type.
     */
    private val deviceTrackingState: AppticsDeviceTrackingState = deviceTrackingState

    /**
     * Returns true only when online, no engagement data is left and syncExceptions returns false.
     */
    override suspend fun doSync(): Boolean {
        return withContext(Dispatchers.IO) {

            // Nothing to sync without a network connection
            if (!AppticsCoreGraph.appContext.isNetworkConnected()) {
                return@withContext false
            }

            appticsModuleUpdates.refreshUpdates(false)
            engagementManager.syncEngagements(false)
            exceptionManager.syncCrashes()
            exceptionManager.sendStoredExceptions()
            logsManager.syncLogs()
            notificationRegistrar.registerWithServer()
            notificationRegistrar.syncStats()
            deviceTrackingState.syncDeviceTrackingState()

            // Engagement data still pending means this pass left work behind, so false is returned
            // before the final exception sync runs.
            if (engagementManager.isEngagementDataAvailable()) return@withContext false

            return@withContext !exceptionManager.syncExceptions()

        }
    }
}
