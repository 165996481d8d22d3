/*
 * Maps app foreground and background events onto trackers: foregrounding starts a session, and
 * backgrounding ends the session and closes every open screen.
 */
package com.zoho.apptics.analytics.internal

import com.zoho.apptics.analytics.internal.screen.ScreenTracker
import com.zoho.apptics.analytics.internal.session.SessionTracker
import com.zoho.apptics.core.lifecycle.AppLifeCycleEvents
import com.zoho.apptics.core.lifecycle.AppLifeCycleListener

internal class AppticsAppLifeCycle(private val sessionTracker: SessionTracker,
                                   private val screenTracker: ScreenTracker) : AppLifeCycleListener{

    /**
     * Events that arrive on different threads run one at a time, so the calls one event makes to
     * the two trackers are not interleaved with those of another event.
     */
    private val lifecycleLock = Object()

    override fun onAppLifeCycleEvent(event: AppLifeCycleEvents) {
        synchronized(lifecycleLock){
            when(event){

                //App Foregrounded
                AppLifeCycleEvents.ON_START -> sessionTracker.startSession()

                //App Backgrounded
                AppLifeCycleEvents.ON_STOP -> {
                    sessionTracker.endSession()
                    // Closing all screens on background keeps any screen from staying open across
                    // a session end.
                    screenTracker.endAllScreens()
                }
                else -> { /* do nothing, other events are ignored */ }
            }
        }
    }
}
