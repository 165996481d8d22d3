/*
 * Builds the analytics trackers and lifecycle listeners as lazy singletons, each created on first
 * access. Dependents read the shared properties, so events and all lifecycle listeners use one
 * screen tracker, and API tracking and app lifecycle share one session tracker.
 */
package com.zoho.apptics.analytics.internal.di

import com.zoho.apptics.analytics.AppticsAnalytics
import com.zoho.apptics.analytics.internal.AppticsActivityLifeCycle
import com.zoho.apptics.analytics.internal.AppticsAppLifeCycle
import com.zoho.apptics.analytics.internal.AppticsFragmentLifeCycle
import com.zoho.apptics.analytics.internal.api.ApiTracker
import com.zoho.apptics.analytics.internal.event.EventTracker
import com.zoho.apptics.analytics.internal.screen.ScreenTracker
import com.zoho.apptics.analytics.internal.session.SessionTracker

internal object ZAnalyticsGraph {

    val sessionTracker by lazy {
        // The first access reads AppticsAnalytics.sharedPreferences. Any path reaching
        // sessionTracker, including apiTracker or appLifeCycle, triggers it.
        SessionTracker(AppticsAnalytics.sharedPreferences)
    }

    val screenTracker by lazy {
        ScreenTracker()
    }

    val eventTracker by lazy {
        EventTracker(screenTracker)
    }

    val apiTracker by lazy {
        ApiTracker(sessionTracker)
    }

    val appLifeCycle by lazy {
        AppticsAppLifeCycle(sessionTracker, screenTracker)
    }

    val activityLifeCycle by lazy {
        AppticsActivityLifeCycle(screenTracker)
    }

    val fragmentLifeCycle by lazy {
        AppticsFragmentLifeCycle(screenTracker)
    }
}
