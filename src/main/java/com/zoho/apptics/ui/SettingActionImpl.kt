/*
 * Implements SettingAction by forwarding each call to Apptics core singletons: the device tracking
 * state, the module registry, the remote logs manager, the user manager and the module anonymity
 * type. The only conversion is that the stored tracking value is mapped to an enum entry.
 */
package com.zoho.apptics.ui

import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import kotlinx.coroutines.runBlocking

internal class SettingActionImpl : SettingAction {
    override fun trackingState(): AppticsTrackingState {
        val value = AppticsCoreGraph.appticsDeviceTrackingState.deviceTrackingState
        // The stored integer is matched against each entry's value, and a value with no match
        // yields UNKNOWN instead of throwing.
        return AppticsTrackingState.values().find { it.value == value }
            ?: AppticsTrackingState.UNKNOWN
    }

    override fun setTrackingState(trackingState: AppticsTrackingState) {
        AppticsSettings.setTrackingState(trackingState)
    }

    /**
     * Both this check and isCrashTrackingEnabled succeed only when the module has a registered id.
     * Neither reads any user toggle.
     */
    override fun isLogsAvailable(): Boolean =
        AppticsModule.getRegisteredModuleId(AppticsModule.Modules.LOGGER) != null

    override fun isCrashTrackingEnabled(): Boolean =
        AppticsModule.getRegisteredModuleId(AppticsModule.Modules.CRASH_TRACKER) != null

    override fun isLogsEnabled(): Boolean = AppticsCoreGraph.remoteLogsManager.isEnabled()

    override fun setLogsEnabled(isEnabled: Boolean) {
        AppticsCoreGraph.remoteLogsManager.setEnabled(isEnabled)
    }

    /**
     * 1 when a current user is stored, else 0.
     */
    override fun userIdCount(): Int = if (runBlocking { AppticsCoreGraph.appticsUserManager.getCurrentUser() } == null) 0 else 1

    /**
     * The anonymity type is returned unchanged; AppticsWidget hides its user-id section when this
     * is 0.
     */
    override fun getTrackingLevel(): Int {
        return AppticsModule.anonymityType
    }
}
