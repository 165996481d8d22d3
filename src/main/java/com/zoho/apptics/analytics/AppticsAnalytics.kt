/*
 * Public entry point for analytics: every accessor forwards to the module field, which starts as
 * AnalyticsModuleImpl. The private flags hold the automatic-tracking settings that
 * AnalyticsModuleImpl reads whenever the core asks it for lifecycle listeners.
 */
package com.zoho.apptics.analytics

import android.content.SharedPreferences
import com.zoho.apptics.core.engage.AppticsEngagement
import com.zoho.apptics.core.engage.EngagementManager

object AppticsAnalytics {

    private var module: AnalyticsModule = AnalyticsModuleImpl

    /**
     * Out-screen and fragment tracking start off, while session and activity tracking start on.
     */
    private var automaticOutScreenTracking: Boolean = false
    private var automaticFragmentTrackingStatus: Boolean = false
    private var automaticSessionsTrackingStatus: Boolean = true
    private var automaticActivityTrackingStatus: Boolean = true

    fun trackEngagement(engagement: AppticsEngagement) = module.addEngagement(engagement)

    val analyticsModule: AnalyticsModule
        get() = module

    val sharedPreferences: SharedPreferences
        get() = module.sharedPreferences

    val isAutomaticActivityTrackingEnabled: Boolean
        get() = automaticActivityTrackingStatus

    val isAutomaticFragmentTrackingEnabled: Boolean
        get() = automaticFragmentTrackingStatus

    val isAutomaticOutScreenTrackingEnabled: Boolean
        get() = automaticOutScreenTracking

    val isAutomaticSessionsTrackingEnabled: Boolean
        get() = automaticSessionsTrackingStatus

    /**
     * Accesses the analytics module's application context.
     */
    fun initialize() {
        // The value is discarded; only the read of AppticsCoreGraph.appContext through the module
        // takes place.
        module.context
    }

    val engagementManager: EngagementManager
        get() = module.engagementManager

    suspend fun flush() {
        analyticsModule.flush()
    }
}
