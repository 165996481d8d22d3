/*
 * Turns activity start and stop callbacks into screen tracking, keyed by the activity class's
 * canonical name, so each end call pairs with the start call made under the same name.
 */
package com.zoho.apptics.analytics.internal

import android.app.Activity
import com.zoho.apptics.analytics.internal.screen.ScreenTracker
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleEvents
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener

internal class AppticsActivityLifeCycle(private val screenTracker: ScreenTracker) : ActivityLifeCycleListener{

    override fun onActivityLifeCycleEvent(event: ActivityLifeCycleEvents, activity: Activity) {
        when(event){
            ActivityLifeCycleEvents.ON_START ->{
                // canonicalName is null for local and anonymous classes, so such activities are
                // skipped.
                activity.javaClass.canonicalName?.let {
                    screenTracker.startScreenByName(it)
                }
            }
            ActivityLifeCycleEvents.ON_STOP ->{
                activity.javaClass.canonicalName?.let {
                    screenTracker.endScreenByName(it)
                }
            }
            else -> {/*do nothing*/}
        }
    }
}
