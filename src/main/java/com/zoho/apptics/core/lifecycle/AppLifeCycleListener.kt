package com.zoho.apptics.core.lifecycle

/**
 * Receives the app's foreground and background events.
 */
interface AppLifeCycleListener {
    fun onAppLifeCycleEvent(event: AppLifeCycleEvents)
}
