package com.zoho.apptics.core

/**
 * The debug-view flush timer: started when the app comes to the foreground, cancelled when it
 * goes to the background or crashes.
 */
internal interface DebugView {
    fun startSync()

    fun cancelSync()
}
