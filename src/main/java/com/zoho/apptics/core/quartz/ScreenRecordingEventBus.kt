/*
 * Carries screen recording events to collectors through a shared flow that keeps the latest event.
 * Only initScreenRecording emits here: it wraps a ZAQData in an InitScreenRecording event.
 */
package com.zoho.apptics.core.quartz

import android.os.Bundle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

// Event bus for Quartz screen recording events
class ScreenRecordingEventBus {

    companion object {
        const val RECORDING_RESULT = "recordingResult"
    }

    sealed interface ZAQEvents {
        data class InitScreenRecording(private val zaqData: ZAQData) : ZAQEvents
        object RecordingSessionStarted : ZAQEvents
        data class RecordingCompleted(private var resultBundle: Bundle) : ZAQEvents
        data class RestorePendingSession(private var resultBundle: Bundle) : ZAQEvents
    }

    // Replays the latest event to new collectors
    private val _eventBus = MutableSharedFlow<ZAQEvents>(replay = 1)
    val eventBus: SharedFlow<ZAQEvents> = _eventBus

    fun initScreenRecording(zaqData: ZAQData) {
        // tryEmit does not suspend, so callers need no coroutine to start a recording.
        _eventBus.tryEmit(ZAQEvents.InitScreenRecording(zaqData))
    }
}
