package com.zoho.apptics.ui

import com.zoho.apptics.common.AppticsTrackingState

/**
 * What the analytics settings screen reads and changes: the tracking consent, crash and log
 * switches and whether a user id is known.
 */
internal interface SettingAction {
    fun trackingState(): AppticsTrackingState
    fun setTrackingState(trackingState: AppticsTrackingState)
    fun isCrashTrackingEnabled(): Boolean
    fun isLogsAvailable(): Boolean
    fun isLogsEnabled(): Boolean
    fun setLogsEnabled(isEnabled: Boolean)
    fun userIdCount(): Int
    fun getTrackingLevel(): Int
}
