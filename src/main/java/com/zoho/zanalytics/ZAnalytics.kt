package com.zoho.zanalytics

import android.app.Application
import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.common.AppticsTrackingState

/**
 * The older Zoho analytics switches, kept for the settings screens that still call them. Usage
 * tracking and crash reporting are two flags; each change hands Apptics the tracking state the
 * pair stands for (always without personal data).
 */
object ZAnalytics {

    @Volatile private var usageEnabled = true
    @Volatile private var crashEnabled = true

    /** Turns usage tracking on. */
    @JvmStatic
    fun enable(application: Application) {
        usageEnabled = true
        apply()
    }

    /** Turns usage tracking off. */
    @JvmStatic
    fun disable(application: Application) {
        usageEnabled = false
        apply()
    }

    /** Crash reports are sent for the current user. */
    @JvmStatic
    fun reportCrashForCurrentUser() {
        crashEnabled = true
        apply()
    }

    /** Crash reports are no longer sent for the current user. */
    @JvmStatic
    fun dontReportCrashForCurrentUser() {
        crashEnabled = false
        apply()
    }

    private fun apply() {
        val state = when {
            usageEnabled && crashEnabled -> AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
            usageEnabled -> AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII
            crashEnabled -> AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII
            else -> AppticsTrackingState.NO_TRACKING
        }
        AppticsSettings.setTrackingState(state)
    }
}
