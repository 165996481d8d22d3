/*
 * Periodically flushes Apptics data while debug view is enabled: startSync launches an IO
 * coroutine that collects a 15-second tick flow and calls Apptics.flush on each tick, and
 * cancelSync cancels that coroutine. The job handle is the only state the two methods share.
 */
package com.zoho.apptics.core

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.common.Apptics
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class DebugViewImpl: DebugView {

    private var timerJob: Job? = null

    // Emits a tick every 15 seconds for as long as the collecting coroutine is active.
    private val timerFlow = flow<Unit> {
        // The first flush comes 15 seconds after start, not immediately.
        delay(15.seconds)
        while (currentCoroutineContext().isActive) {
            emit(Unit)
            delay(15.seconds)
        }
    }

    override fun cancelSync() {
        DebugLogger.logDebug("Apptics DebugView Sync cancelled")
        timerJob?.cancel()
        timerJob = null
    }

    override fun startSync() {
        if (!AppticsModule.isDebugViewEnabled) {
            DebugLogger.logDebug("Apptics DebugView not enabled.")
            return
        }
        // Cancels any earlier timer, so a repeated start replaces the running loop instead of
        // adding a second one.
        timerJob?.cancel()
        timerJob = CoroutineScope(Dispatchers.IO).launch {
            DebugLogger.logDebug("Apptics DebugView enabled")
            timerFlow.collect {
                DebugLogger.logDebug("Apptics DebugView Sync started")
                Apptics.flush()
            }
        }
    }
}
