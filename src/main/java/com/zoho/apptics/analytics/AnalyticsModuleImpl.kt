/*
 * Singleton analytics module built on the core AppticsModule base. Its listener getters check
 * AppticsAnalytics' tracking flags on every read, so the core gets either a ZAnalyticsGraph
 * listener or null. Engagements and flushes go straight to the inherited engagement manager, while
 * preferences and context come from the base class and AppticsCoreGraph.
 */
package com.zoho.apptics.analytics

import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.engage.AppticsEngagement
import com.zoho.apptics.core.engage.EngagementManager
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.AppLifeCycleListener
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener

/**
 * Implementation of [AnalyticsModule] interface with singleton pattern.
 *
 * This module provides analytics capabilities including:
 * - Activity lifecycle tracking
 * - Fragment lifecycle tracking
 * - App lifecycle tracking
 * - Engagement manager for custom events
 */
internal object AnalyticsModuleImpl : AppticsModule(), AnalyticsModule {
    override fun onInitialized() = Unit

    /**
     * Null when the flag is off, which leaves that kind of tracking without a listener; with
     * AppticsAnalytics' defaults the activity and session listeners are returned and the fragment
     * one is not.
     */
    override val activityLifeCycleListener: ActivityLifeCycleListener?
        get() = if (AppticsAnalytics.isAutomaticActivityTrackingEnabled) ZAnalyticsGraph.activityLifeCycle else null

    override val fragmentLifeCycleListener: FragmentLifeCycleListener?
        get() = if (AppticsAnalytics.isAutomaticFragmentTrackingEnabled) ZAnalyticsGraph.fragmentLifeCycle else null

    override val appLifeCycleListener: AppLifeCycleListener?
        get() = if (AppticsAnalytics.isAutomaticSessionsTrackingEnabled) ZAnalyticsGraph.appLifeCycle else null

    /**
     * Returns the module identifier.
     */
    override val module: Modules
        get() = Modules.ANALYTICS

    override suspend fun flush() {
        engagementManager.flush()
    }

    override fun addEngagement(engagement: AppticsEngagement) {
        engagementManager.processEngagement(engagement)
    }

    /**
     * Resolved through getModulePreferences on every read rather than cached.
     */
    override val sharedPreferences: SharedPreferences
        get() = getModulePreferences()
    override val context: Context
        get() = AppticsCoreGraph.appContext
}
