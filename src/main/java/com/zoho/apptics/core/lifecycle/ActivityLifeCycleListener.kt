package com.zoho.apptics.core.lifecycle

import android.app.Activity

/**
 * Receives each activity lifecycle event together with the activity it concerns.
 */
interface ActivityLifeCycleListener {
    fun onActivityLifeCycleEvent(event: ActivityLifeCycleEvents, activity: Activity)
}
