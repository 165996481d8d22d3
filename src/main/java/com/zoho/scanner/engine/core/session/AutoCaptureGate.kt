package com.zoho.scanner.engine.core.session

import com.zoho.scanner.engine.core.geometry.Analysis
import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.QuadOverlap
import com.zoho.scanner.engine.core.geometry.QuadValidator

/**
 * A platform-free governor that decides *when a frame is worth capturing*.
 *
 * The gate fires only when all of the following hold:
 *
 *  1. a quad is detected **and its confidence clears a floor**,
 *  2. that quad is **plausible** according to the [QuadValidator],
 *  3. the frame is **sharp** (when sharpness is known),
 *  4. the **device is held still** (when motion data is known),
 *  5. that quad is **stable** across consecutive frames for [Config.holdMs],
 *  6. no capture is already in flight, and
 *  7. after a capture, the page has **changed** since the last capture.
 *
 * ### Page-change re-arm
 *
 * After a successful capture the gate waits for a different page. It re-arms when
 * any of these holds:
 *  - **absence**: no quad has been seen for at least [Config.absentToRearmMs];
 *  - **location**: the framed quad overlaps the captured one with an IoU below
 *    [Config.rearmIou] (or there is no captured quad to compare against);
 *  - **content**: the framed page's signature differs from the captured one by a
 *    mean absolute per-element difference above [Config.rearmContentDiff]. When
 *    either signature is missing or the sizes differ, this rule is skipped.
 */
class AutoCaptureGate(
    private val config: Config = Config(),
    private val validator: QuadValidator = QuadValidator(),
) {

    /** Thresholds for the governor's stability / quality rules. */
    data class Config(
        /** How long a quad must stay stable before firing, in ms. */
        val holdMs: Long = 700L,
        /**
         * Max allowed corner drift, as a fraction of the frame **diagonal**, for
         * the hold to count as "still" (1.5% by default).
         */
        val maxDriftFraction: Double = 0.015,
        /** Minimum confidence before a quad can be considered. */
        val minConfidence: Float = 0.5f,
        /** Minimum sharpness before a frame can be considered. */
        val minSharpness: Float = 0.5f,
        /**
         * Continuous absence (ms) required before the missing page counts as a
         * page change.
         */
        val absentToRearmMs: Long = 400L,
        /**
         * IoU below which a framed quad counts as covering a different place than
         * the last captured one.
         */
        val rearmIou: Double = 0.6,
        /**
         * Mean absolute per-element difference between an arriving page's signature
         * and the last captured one above which it is a different page.
         */
        val rearmContentDiff: Float = 0.12f,
    )

    /**
     * One frame's worth of input. Callers that can't supply motion / sharpness
     * pass null and the corresponding rule is skipped.
     */
    data class FrameSignal(
        /** Timestamp of the frame, in milliseconds. */
        val timeMs: Long,
        /** Image size matching the quad coordinates. */
        val frame: ImageSize,
        /** The detected outline, or null if none. */
        val quad: Quad<Analysis>?,
        /** Detection confidence; defaults to 1 when a quad is present, else 0. */
        val confidence: Float = if (quad != null) 1f else 0f,
        /** Sharpness, or null when unknown (treated as acceptable). */
        val sharpness: Float? = null,
        /** Device-at-rest flag from motion data, or null when unknown. */
        val deviceStill: Boolean? = null,
        /**
         * Content signature of the page framed by [quad], or null when unavailable —
         * in which case the content rule is skipped for this frame.
         */
        val contentSignature: FloatArray? = null,
    )

    /** State surfaced to the UI for hint text / progress. */
    sealed interface GateState {
        /** No usable quad in frame. */
        object Searching : GateState

        /** A quad is present but a rule is failing — show [reason] as guidance. */
        data class Waiting(val reason: WaitReason) : GateState

        /** All rules pass; holding the quad steady. Fraction [progress] (0..1). */
        data class Holding(val progress: Float) : GateState

        /** Held long enough — the caller should capture now. */
        object Fire : GateState

        /** A capture is in flight; ignore frames until [AutoCaptureGate.onCaptureFinished]. */
        object Capturing : GateState
    }

    /** Why the gate is withholding the capture. */
    enum class WaitReason { LOW_CONFIDENCE, IMPLAUSIBLE_OUTLINE, BLURRY, DEVICE_MOVING, OUTLINE_MOVING, SAME_PAGE }

    /** The gate's current [GateState], seeded with [GateState.Searching]. */
    var state: GateState = GateState.Searching
        private set

    /** Toggle whether the gate is allowed to fire automatically (vs. hit shutter). */
    var autoCaptureEnabled: Boolean = true

    private var anchor: Quad<Analysis>? = null
    private var holdStartMs: Long = 0L

    // --- page-change re-arm (see class kdoc) --------------------------------
    private var lastCaptured: Quad<Analysis>? = null
    // The framed page's signature at the last capture.
    private var lastSignature: FloatArray? = null
    /** A capture has happened and the page hasn't changed since. */
    var awaitingNewPage: Boolean = false
        private set
    /** When the page last left the frame, or null while it is present. */
    private var absentSinceMs: Long? = null

    private fun evaluate(f: FrameSignal): GateState {
        // Once Fire has been returned, every later frame reports Capturing until onCaptureFinished
        // or reset moves the state back to Searching, so the caller sees Fire only once per
        // capture.
        if (state == GateState.Fire || state == GateState.Capturing) return GateState.Capturing

        // If the last capture is done but the page hasn't changed, hold off.
        // Checked before any other rule.
        if (awaitingNewPage && !pageChanged(f)) {
            // The hold is dropped while waiting, so after re-arming the new page needs a full
            // holdMs.
            resetHold()
            return if (f.quad != null) GateState.Waiting(WaitReason.SAME_PAGE) else GateState.Searching
        }

        val quad = f.quad
        if (quad == null) {
            resetHold()
            return GateState.Searching
        }

        // Quality rules — any failure stalls the hold and surfaces guidance.
        val failing = when {
            // Only the first failing rule is reported, in this order.
            f.confidence < config.minConfidence -> WaitReason.LOW_CONFIDENCE
            !validator.validate(quad, f.frame).isValid -> WaitReason.IMPLAUSIBLE_OUTLINE
            f.sharpness != null && f.sharpness < config.minSharpness -> WaitReason.BLURRY
            // Comparing against false lets a null (unknown) motion value pass.
            f.deviceStill == false -> WaitReason.DEVICE_MOVING
            else -> null
        }
        if (failing != null) {
            resetHold()
            return GateState.Waiting(failing)
        }

        val prev = anchor
        // Drift is measured against the anchor, not the previous frame, so a slow creep still adds
        // up and breaks the hold. For a 1920x1080 frame the diagonal is about 2203, so corners may
        // shift about 33 units.
        if (prev != null && QuadOverlap.maxCornerShift(prev, quad) > f.frame.diagonal * config.maxDriftFraction) {
            // Quad moved — stability broken. Re-anchor on the current quad.
            anchor = quad
            // The hold restarts on the moved quad, so the next frame measures drift from here
            // instead of starting from no anchor.
            holdStartMs = f.timeMs
            return GateState.Waiting(WaitReason.OUTLINE_MOVING)
        }

        if (prev == null) {
            anchor = quad
            holdStartMs = f.timeMs
            // The first stable frame only starts the hold, so it can never fire.
            return GateState.Holding(0f)
        }

        // With the default holdMs of 700, a frame 350 ms after the hold began gives progress 0.5.
        // The clamp keeps progress at 0 if timestamps go backwards.
        val elapsed = (f.timeMs - holdStartMs).toFloat()
        val progress = (elapsed / config.holdMs).coerceIn(0f, 1f)
        // With auto-capture off, progress stays at 1 and the gate keeps returning Holding, so
        // capture is left to the shutter.
        return if (progress >= 1f && autoCaptureEnabled) GateState.Fire else GateState.Holding(progress)
    }

    /**
     * `true` when the page framed by [f] reads as a *different* page than the one
     * last captured, so the gate re-arms. Any one route suffices:
     *
     * - **Absence** — no quad has been in frame for at least [Config.absentToRearmMs].
     * - **Location** — there is no captured quad, or the framed quad's IoU with it is
     *   below [Config.rearmIou].
     * - **Content** — the framed page's signature is far from the captured one.
     */
    private fun pageChanged(f: FrameSignal): Boolean {
        val quad = f.quad
        val differentPage = if (quad == null) {
            // Page out of frame: start timing the absence; re-arm only once it has
            // persisted long enough.
            val since = absentSinceMs ?: f.timeMs.also { absentSinceMs = it }
            f.timeMs - since >= config.absentToRearmMs
        } else {
            // Any sighting of a quad restarts the absence timer, so the absence must be
            // continuous.
            absentSinceMs = null
            val prev = lastCaptured
            // With no captured quad to compare against, any framed quad counts as a new place.
            val moved = prev == null || QuadOverlap.iou(prev, quad) < config.rearmIou
            val swapped = run {
                val sig = f.contentSignature
                val last = lastSignature
                // Example: [0.2, 0.5] against [0.4, 0.5] gives (0.2 + 0) / 2 = 0.1, below the
                // default 0.12, so the content counts as unchanged. Empty signatures give NaN,
                // which never compares greater.
                sig != null && last != null && sig.size == last.size &&
                    (sig.indices.sumOf { kotlin.math.abs(sig[it] - last[it]).toDouble() } / sig.size) >
                    config.rearmContentDiff
            }
            moved || swapped
        }
        if (differentPage) {
            // Re-arming clears the flags, and evaluate goes on to the normal rules within the same
            // frame.
            awaitingNewPage = false
            absentSinceMs = null
        }
        return differentPage
    }

    /**
     * Drive the gate with one frame. The caller is expected to act on
     * [GateState.Fire] (capture the document) and then call [onCaptureFinished].
     *
     * Not safe to call concurrently: the gate mutates its fields without
     * synchronization.
     */
    fun onFrame(f: FrameSignal): GateState {
        state = evaluate(f)
        return state
    }

    /**
     * Call after a capture attempt resolves. The hold is cleared; on success the gate
     * remembers [capturedQuad] and its [signature] and waits for a page change before
     * firing again.
     */
    fun onCaptureFinished(
        success: Boolean,
        capturedQuad: Quad<Analysis>? = anchor,
        signature: FloatArray? = null,
    ) {
        // The default capturedQuad is read before this clears anchor, so it is the quad that was
        // being held.
        resetHold()
        if (success) {
            lastCaptured = capturedQuad
            lastSignature = signature
            awaitingNewPage = true
            absentSinceMs = null
        }
        // Moving to Searching lets evaluate run again. After a failed capture awaitingNewPage
        // stays unchanged, so a fresh hold can fire again if it was not already set.
        state = GateState.Searching
    }

    /**
     * A manual capture succeeded; treat it as a successful capture of
     * [capturedQuad] and wait for a page change from it.
     */
    fun onManualCapture(capturedQuad: Quad<Analysis>?, signature: FloatArray? = null) {
        // This also resets a pending Fire or Capturing state to Searching.
        onCaptureFinished(
            success = true,
            capturedQuad = capturedQuad,
            signature = signature,
        )
    }

    private fun resetHold() {
        anchor = null
        holdStartMs = 0L
    }

    /** Hard reset (e.g. leaving the camera screen). */
    fun reset() {
        resetHold()
        lastCaptured = null
        lastSignature = null
        awaitingNewPage = false
        absentSinceMs = null
        state = GateState.Searching
    }
}
