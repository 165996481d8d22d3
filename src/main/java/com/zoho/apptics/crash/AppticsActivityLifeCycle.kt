/*
 * Mirrors the activity lifecycle into AppticsCrashGraph's launching flag: ON_START sets it to
 * true, ON_STOP sets it to false, and every other event leaves it unchanged.
 */
package com.zoho.apptics.crash

import android.app.Activity
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleEvents
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener

class AppticsActivityLifeCycle : ActivityLifeCycleListener {
    override fun onActivityLifeCycleEvent(event: ActivityLifeCycleEvents, activity: Activity) {
        when (event) {
            ActivityLifeCycleEvents.ON_START -> AppticsCrashGraph.setLaunching(true)
            ActivityLifeCycleEvents.ON_STOP -> AppticsCrashGraph.setLaunching(false)
            else -> {}
        }
    }
}
