package com.zoho.apptics.ui

import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph

class SettingActionImpl : SettingAction {
    override var trackingState: AppticsTrackingState
        get() {
            val value = AppticsCoreGraph.appticsDeviceTrackingState.getTrackingState()
            // A stored value that matches no enum entry becomes UNKNOWN instead of throwing.
            return AppticsTrackingState.values().find { it.value == value }
                ?: AppticsTrackingState.UNKNOWN
        }
        set(value) {
            AppticsSettings.setTrackingState(value)
        }
    /**
     * A module counts as integrated when it has a registered id.
     */
    override val isLoggerIntegrated: Boolean
        get() = AppticsModule.getRegisteredModuleId(AppticsModule.Modules.LOGGER) != null
    override val isCrashTrackerIntegrated: Boolean
        get() = AppticsModule.getRegisteredModuleId(AppticsModule.Modules.CRASH_TRACKER) != null
    /**
     * This flag is the remote logs manager's enabled state.
     */
    override var isTrackingEnabled: Boolean
        get() = AppticsCoreGraph.remoteLogsManager.isEnabled()
        set(value) {
            AppticsCoreGraph.remoteLogsManager.setEnabled(value)
        }

    /**
     * The widget treats level 0 as hiding the user-id row.
     */
    override fun getTrackingLevel(): Int {
        return AppticsModule.getAnonymityType()
    }

    fun isUserTrackingAllowed(): Boolean {
        return AppticsCoreGraph.appticsDeviceTrackingState.isUserTrackingAllowed()
    }
}
