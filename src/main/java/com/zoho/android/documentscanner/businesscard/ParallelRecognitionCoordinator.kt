/*
 * Arbitrates between an AI track and an SDK track that report independently, and passes at most
 * one outcome to onProceed or onFailure. Each report records its track's state and re-runs
 * evaluateTracks, and so does the main-looper deadline that startDeadline schedules after
 * AI_PREFERENCE_WINDOW_MS. Once decisionMade is set, later reports are dropped and the pending
 * deadline is removed. isActive silences reports and evaluations for a closed session.
 */
package com.zoho.android.documentscanner.businesscard

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import com.zoho.android.documentscanner.utils.Log

/**
 * Coordinates parallel AI (primary) and SDK (fallback) recognition tracks.
 *
 * Decision rules (see [evaluateTracks]):
 * - SDK success + AI failure → commit SDK
 * - SDK failure + AI success → commit AI
 * - AI success within 15s + SDK pending or successful → commit AI
 * - Both successful, AI after 15s → commit SDK once the deadline has elapsed
 * - SDK success + AI pending after the deadline → commit SDK
 * - Both failed → report failure
 */
class ParallelRecognitionCoordinator(
    private val onProceed: (BusinessCardDetails, RecognitionSource) -> Unit,
    private val onFailure: () -> Unit,
    private val isActive: () -> Boolean
) {
    companion object {
        const val AI_PREFERENCE_WINDOW_MS = 15_000L
        private const val LOG_TAG = "RECOGNITION_LOG"
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * The AI window is measured from construction, not from startDeadline. For example, an AI
     * success 12,000 ms after construction counts as inside the 15,000 ms window.
     */
    private val sessionStartMs = SystemClock.elapsedRealtime()
    private val aiPreferenceWindowMs = AI_PREFERENCE_WINDOW_MS

    private var aiDetails: BusinessCardDetails? = null
    private var sdkDetails: BusinessCardDetails? = null
    private var aiCompletedMs: Long = 0L
    private var aiState = TrackState.PENDING
    private var sdkState = TrackState.PENDING
    /**
     * Set once, by commitDecision or by the both-failed branch, and it keeps onProceed or
     * onFailure from being called a second time.
     */
    private var decisionMade = false
    /**
     * Only onDeadlineElapsed sets this, and it is what lets an SDK success win over a late or
     * pending AI track.
     */
    private var deadlineElapsed = false

    enum class TrackState {
        PENDING,
        SUCCESS,
        FAILURE
    }

    enum class RecognitionSource {
        AI,
        SDK
    }

    private val deadlineRunnable = object : Runnable {
        override fun run() {
            onDeadlineElapsed()
        }
    }

    fun startDeadline() {
        handler.postDelayed(deadlineRunnable, aiPreferenceWindowMs)
    }

    fun cancelDeadline() {
        handler.removeCallbacks(deadlineRunnable)
    }

    fun onAiSuccess(details: BusinessCardDetails) {
        // Reports that arrive after the session went inactive or after a decision are dropped, so
        // track state stays as it was when the decision was made.
        if (!isActive.invoke() || decisionMade) {
            return
        }
        aiState = TrackState.SUCCESS
        aiDetails = details
        aiCompletedMs = SystemClock.elapsedRealtime()
        evaluateTracks()
    }

    fun onAiFailed() {
        if (!isActive.invoke() || decisionMade) {
            return
        }
        aiState = TrackState.FAILURE
        evaluateTracks()
    }

    fun onSdkSuccess(details: BusinessCardDetails) {
        if (!isActive.invoke() || decisionMade) {
            return
        }
        sdkState = TrackState.SUCCESS
        sdkDetails = details
        evaluateTracks()
    }

    fun onSdkFailed() {
        if (!isActive.invoke() || decisionMade) {
            return
        }
        sdkState = TrackState.FAILURE
        evaluateTracks()
    }

    private fun onDeadlineElapsed() {
        deadlineElapsed = true
        evaluateTracks()
    }

    private fun evaluateTracks() {
        if (!isActive.invoke()) {
            return
        }

        if (decisionMade) {
            return
        }

        // Before the deadline, a failed AI with a successful SDK commits SDK at once. After the
        // deadline, the same pair is handled by the deadline checks below.
        if (aiState == TrackState.FAILURE && sdkState == TrackState.SUCCESS && !deadlineElapsed) {
            commitDecision(RecognitionSource.SDK)
            return
        }

        if (aiState == TrackState.SUCCESS && sdkState == TrackState.FAILURE) {
            commitDecision(RecognitionSource.AI)
            return
        }

        if (aiState == TrackState.SUCCESS && sdkState == TrackState.PENDING) {
            // AI beats a still-pending SDK only inside the window. A later AI success falls
            // through and waits; for example, AI at 16,000 ms with SDK pending commits nothing
            // here.
            if (aiCompletedMs - sessionStartMs <= aiPreferenceWindowMs) {
                commitDecision(RecognitionSource.AI)
                return
            }
        } else if (aiState == TrackState.SUCCESS && sdkState == TrackState.SUCCESS) {
            val aiWithinWindow = aiCompletedMs - sessionStartMs <= aiPreferenceWindowMs
            if (aiWithinWindow) {
                commitDecision(RecognitionSource.AI)
                return
            }
            // Both succeeded but AI was late, so SDK is chosen only once the deadline has fired.
            // Until then nothing is committed and the timer's run decides.
            if (deadlineElapsed) {
                commitDecision(RecognitionSource.SDK)
                return
            }
        } else if (aiState == TrackState.FAILURE && sdkState == TrackState.FAILURE) {
            // When both tracks fail, the session ends through onFailure rather than
            // commitDecision, while still setting decisionMade and removing the timer.
            if (!decisionMade) {
                decisionMade = true
                cancelDeadline()
                Log.logDebug(LOG_TAG, "Recognition failed: both AI and SDK tracks failed")
                onFailure.invoke()
            }
            return
        }

        // After the deadline, a successful SDK is committed without waiting any longer for a
        // pending AI track.
        if (deadlineElapsed && sdkState == TrackState.SUCCESS && aiState == TrackState.PENDING) {
            commitDecision(RecognitionSource.SDK)
            return
        }
        if (deadlineElapsed && aiState == TrackState.FAILURE && sdkState == TrackState.SUCCESS) {
            commitDecision(RecognitionSource.SDK)
            return
        }
        if (deadlineElapsed && aiState == TrackState.SUCCESS && sdkState == TrackState.SUCCESS) {
            commitDecision(RecognitionSource.SDK)
        }
    }

    private fun commitDecision(source: RecognitionSource) {
        if (decisionMade) {
            return
        }

        // If the chosen track has no stored details, this returns without deciding and leaves
        // decisionMade false, so a later evaluation can still commit.
        val details = when (source) {
            RecognitionSource.AI -> aiDetails
            RecognitionSource.SDK -> sdkDetails
        } ?: return

        decisionMade = true
        cancelDeadline()
        val aiWithinWindow = when (aiState) {
            TrackState.PENDING -> "pending"
            TrackState.SUCCESS -> (aiCompletedMs - sessionStartMs <= aiPreferenceWindowMs).toString()
            TrackState.FAILURE -> "n/a"
        }
        val decisionInfo = "Recognition data source: ${source.name} " +
            "(ai=${aiState.name}, sdk=${sdkState.name}, aiWithinTimeLimit=$aiWithinWindow, deadlineElapsed=$deadlineElapsed)"
        Log.logDebug(LOG_TAG, decisionInfo)

        onProceed.invoke(details, source)
    }
}
