/*
 * Holds process-wide, lazily created crash and lifecycle listeners, plus a launching flag that
 * AppticsActivityLifeCycle writes and other code reads through isLaunching.
 */
package com.zoho.apptics.crash

import com.zoho.apptics.core.di.AppticsCoreGraph

internal object AppticsCrashGraph {
    /**
     * This is built on first access, so AppticsCoreGraph.appContext must already be set when
     * getCrashListener is first called.
     */
    private val crashTracker by lazy {
        AppticsCrashListener(
            context = AppticsCoreGraph.appContext
        )
    }

    private val activityLifeCycle by lazy {
        AppticsActivityLifeCycle()
    }

    @JvmName("activityLifeCycleListener")
    fun getActivityLifeCycle() = activityLifeCycle

    fun getCrashListener() = crashTracker

    private var isLaunching = false

    fun isLaunching() = isLaunching

    fun setLaunching(isLaunching: Boolean) {
        this.isLaunching = isLaunching
    }
}
