package com.zoho.apptics.core.remotelogging

import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.core.device.AppticsDeviceManager
import com.zoho.apptics.core.device.AppticsDeviceTrackingStateImpl
import com.zoho.apptics.core.network.AppticsAuthProtocol
import com.zoho.apptics.core.user.AppticsUserManager

/**
 * Remote logging: the user's on/off choice and the sync of collected logs.
 */
internal interface RemoteLogsManager {
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
    suspend fun syncLogs()
}

/**
 * The choice is kept in the core preferences. Logs are collected by the logger module
 * (com.zoho.apptics.logger), which this build does not ship, so there is never a stored log to
 * sync.
 */
internal class RemoteLogsManagerImpl(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val appticsDeviceManager: AppticsDeviceManager,
    private val appticsUserManager: AppticsUserManager,
    private val appticsDeviceTrackingState: AppticsDeviceTrackingStateImpl,
    private val appticsAuthProtocol: AppticsAuthProtocol
) : RemoteLogsManager {
    override fun isEnabled() = preferences.getBoolean("remote_logs_enabled", true)

    override fun setEnabled(enabled: Boolean) = preferences.edit().putBoolean("remote_logs_enabled", enabled).apply()

    override suspend fun syncLogs() {}
}
