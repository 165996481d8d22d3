/*
 * When a crash is reported, this dispatches an app ON_STOP event, cancels the debug view's sync
 * and then processes the in-memory engagements, in that order.
 */
package com.zoho.apptics.core

import com.zoho.apptics.core.engage.EngagementManager
import com.zoho.apptics.core.exceptions.AppticsCrashCallback
import com.zoho.apptics.core.lifecycle.AppLifeCycleEvents
import com.zoho.apptics.core.lifecycle.LifeCycleDispatcher

internal class CrashListener(private val engagementManager: EngagementManager, private val lifeCycleDispatcher: LifeCycleDispatcher, private val debugViewImpl: DebugView) :
    AppticsCrashCallback {

    /**
     * Suspends until engagement processing finishes, after the stop event and sync cancellation.
     */
    override suspend fun onCrash(e: Throwable) {
        LifeCycleDispatcher.dispatchAppLifeCycleEvent(AppLifeCycleEvents.ON_STOP)
        debugViewImpl.cancelSync()
        engagementManager.processInMemEngagements()
    }

}
