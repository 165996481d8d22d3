/*
 * Runs one still capture per shutter press and reports it exactly once. start creates an Attempt,
 * whose watchdog timers fail it if no frame arrives within imageTimeoutMs or the whole capture
 * exceeds totalTimeoutMs. onImage decodes and releases the camera frame, then saves, detects and
 * orients on three single-thread executors, waiting on each within its budget. When detect runs
 * over, the live preview quad stands in for the detection; when orient runs over or fails, the
 * rotation is 0. finish lets only the first Success or Failure reach onResult and cancels the
 * timers, and close shuts the executors down.
 */
package com.zoho.scanner.engine.camera.capture

import com.zoho.scanner.engine.core.geometry.Normalized
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.QuadValidator
import com.zoho.scanner.engine.core.geometry.StillPx
import com.zoho.scanner.engine.core.geometry.Transform
import com.zoho.scanner.engine.core.image.RgbImage
import com.zoho.scanner.engine.core.model.Detection
import com.zoho.scanner.engine.core.model.DetectionSource
import com.zoho.scanner.engine.core.model.Page
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Still capture for one shutter press: decode, detect, orient and save, each on its own worker
 * thread and bounded by the timeouts in [Config]. Every [Attempt] ends with exactly one [Result].
 */
internal class StillCapture<I>(
    private val stages: Stages<I>,
    private val config: Config = Config(),
    private val clock: () -> Long = { System.nanoTime() / 1_000_000 },
) : AutoCloseable {

    // All values are milliseconds on clock. The total budget counts from the Attempt's creation,
    // the save budget from the end of decoding and the orient budget from the orient submission,
    // so the later stages share elapsed time.
    data class Config(
        val imageTimeoutMs: Long = 3_000L,
        val detectTimeoutMs: Long = 2_500L,
        val saveTimeoutMs: Long = 3_000L,
        val orientTimeoutMs: Long = 2_000L,
        val totalTimeoutMs: Long = 9_000L,
    )

    // Output of Stages.detect; its timingsMs are copied into the Success timings under a "detect:
    // " prefix.
    data class Detected(
        val detection: Detection,
        val timingsMs: Map<String, Double> = emptyMap(),
        val detectorId: String? = null,
        val refineAccepted: Boolean? = null,
        val refineShiftFraction: Double? = null,
    )

    sealed interface Result {
        /** orientation = the rotation applied to the page (0/90/180/270), 0 when none. */
        data class Success(
            val page: Page,
            val timingsMs: Map<String, Double>,
            val detected: Detected = Detected(page.detection),
            val detectTimedOut: Boolean = false,
            val orientation: Int = 0,
        ) : Result
        /**
         * Holds the stage's own exception, unwrapped from ExecutionException, or a
         * TimeoutException from a timer or the save wait.
         */
        data class Failure(val error: Throwable) : Result
    }

    // decode and release run on the thread that calls onImage; save, orient and detect each run on
    // their own worker thread below.
    interface Stages<I> {
        /** Decodes [image] into an [RgbImage]. */
        fun decode(image: I): RgbImage
        /** Releases [image]. Called once per image. */
        fun release(image: I)
        /** Writes [still] to [target]. May throw. */
        fun save(still: RgbImage, target: File)
        /**
         * Rotation (0/90/180/270) of the still relative to [outline]. Default 0 leaves the page
         * unrotated.
         */
        fun orient(still: RgbImage, outline: Quad<StillPx>): Int = 0
        /** Finds the page in the still. Bounded by [Config.detectTimeoutMs]. */
        fun detect(
            still: RgbImage,
            live: Quad<StillPx>?,
            liveConfidence: Float,
            liveCornerScores: List<Float>?,
            trustLive: Boolean,
        ): Detected
    }

    // Each executor has one thread, so tasks from consecutive attempts, and any prewarm task, run
    // one after another in submission order.
    private val detectExecutor = Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "scan-detect") }
    private val saveExecutor = Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "scan-save") }
    /** Orientation runs on its own thread, in parallel with saving and detection. */
    private val orientExecutor = Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "scan-orient") }
    // Runs the per-attempt timeout timers; close uses shutdownNow, which drops the timers still
    // pending.
    private val watchdog = Executors.newSingleThreadScheduledExecutor { runnable -> Thread(runnable, "scan-watchdog") }
    // Shared by all attempts; it gates both the early orientation start and the timeout fallback.
    private val validator = QuadValidator()

    /** Runs [task] on the detect thread ahead of the first capture; failures are ignored. */
    fun prewarm(task: () -> Unit) {
        // The outer runCatching swallows a rejection from a closed executor; the inner one
        // swallows failures of task itself, so they never reach the detect thread.
        prewarmQuietly { detectExecutor.execute { runCatching(task) } }
    }

    /** Runs [task] on the orient thread ahead of the first capture; failures are ignored. */
    fun prewarmOrientation(task: () -> Unit) {
        prewarmOrientationQuietly { orientExecutor.execute { runCatching(task) } }
    }

    // The timers start when the Attempt is constructed, so call this at the shutter press, then
    // pass the frame to onImage or the error to onCameraError.
    fun start(
        id: String,
        target: File,
        live: Quad<Normalized>?,
        liveConfidence: Float,
        liveCornerScores: List<Float>? = null,
        trustLive: Boolean = false,
        onResult: (Result) -> Unit,
    ) = Attempt(id, target, live, liveConfidence, liveCornerScores, trustLive, onResult)

    // State of one capture, driven by the camera side through onImage or onCameraError and by the
    // watchdog timers.
    inner class Attempt(
        private val id: String,
        private val target: File,
        private val live: Quad<Normalized>?,
        private val liveConfidence: Float,
        private val liveCornerScores: List<Float>?,
        private val trustLive: Boolean,
        private val onResult: (Result) -> Unit,
    ) {
        // Flipped once by finish; keeps onResult to a single call across the camera, worker and
        // watchdog threads.
        private val finished = AtomicBoolean(false)
        private val imageArrived = AtomicBoolean(false)
        // Reference point for the shutter→image and shutter→page timings.
        private val shutterAt = clock()
        // The image timer fails the attempt only if no frame has come; the total timer fails it
        // unconditionally. Once a result exists, finish turns either timer into a no-op.
        private val timers: List<ScheduledFuture<*>> = listOf(
            watchdog.schedule({
                failOnImageTimeout(this, this@StillCapture)
            }, config.imageTimeoutMs, TimeUnit.MILLISECONDS),
            watchdog.schedule({
                failOnTotalTimeout(this, this@StillCapture)
            }, config.totalTimeoutMs, TimeUnit.MILLISECONDS),
        )

        val isFinished: Boolean get() = finished.get()

        private fun failOnImageTimeout(attempt: Attempt, capture: StillCapture<I>): Unit {
            if (attempt.imageArrived.get()) return
            val imageTimeoutMs = capture.config.imageTimeoutMs
            attempt.fail(TimeoutException("No image from the camera after $imageTimeoutMs ms"))
        }

        private fun failOnTotalTimeout(attempt: Attempt, capture: StillCapture<I>): Unit {
            val totalTimeoutMs = capture.config.totalTimeoutMs
            attempt.fail(TimeoutException("Capture didn't finish within $totalTimeoutMs ms"))
        }

        // Both orient helpers call the same stage: this one serves the early start on the live
        // quad, the next one the detected quad.
        private fun orientStillForDetect(capture: StillCapture<I>, image: RgbImage, quad: Quad<StillPx>): Int = capture.stages.orient(image, quad)

        private fun orientStill(capture: StillCapture<I>, image: RgbImage, quad: Quad<StillPx>): Int = capture.stages.orient(image, quad)

        // Returns the clock reading after the write so the caller can time the save from the end
        // of decoding: decodedAt 1000 and a return of 1800 give 800 ms.
        private fun saveStill(capture: StillCapture<I>, image: RgbImage, attempt: Attempt): Long {
            capture.stages.save(image, attempt.target)
            return capture.clock()
        }

        /** Ends the attempt once; any later result is ignored. */
        private fun finish(result: Result) {
            if (!finished.compareAndSet(false, true)) return
            // cancel(false) stops pending timers without interrupting one already running; that
            // timer then fails the compareAndSet above and returns.
            timers.forEach { it.cancel(false) }
            val response = onResult
            response(result)
        }

        private fun fail(error: Throwable) = finish(Result.Failure(error))

        // A camera failure ends the attempt like any other error.
        fun onCameraError(error: Throwable) = fail(error)

        fun onImage(image: I) {
            // Marked before the finished check, so even a late frame disarms the image timer.
            imageArrived.set(true)
            val imageAt = clock()
            // A frame arriving after a timeout or a camera error is only released.
            if (finished.get()) {
                stages.release(image)
                return
            }

            try {
                // release sits in finally, so the frame is released exactly once whether decode
                // returns or throws.
                val still = try {
                    stages.decode(image)
                } finally {
                    stages.release(image)
                }
                val decodedAt = clock()
                // If a timer ended the attempt during decode, nothing is submitted to the workers.
                if (finished.get()) return

                // Saving starts first and runs alongside detection and orientation; its result is
                // awaited only after both.
                val save = saveExecutor.submit(Callable { saveStill(this@StillCapture, still, this) })

                // Maps the normalized preview quad into still pixels using the decoded size; null
                // when no live quad was given.
                val transform = live?.let { Transform.fromNormalized<StillPx>(still.size).map(it) }
                // A linked map keeps insertion order, so the timings read in stage order.
                val timingsMs = linkedMapOf(
                    "shutter→image" to (imageAt - shutterAt).toDouble(),
                    "decode+upright" to (decodedAt - imageAt).toDouble(),
                )

                val detection = detectExecutor.submit(Callable {
                    stages.detect(still, transform, liveConfidence, liveCornerScores, trustLive)
                })

                // Orientation starts early only when the live quad already passes validation;
                // otherwise it waits for the detected quad below.
                val acceptedEarly: Quad<StillPx>? = transform?.takeIf { validator.validate(it, still.size).isValid }
                // Also taken when there is no early task; then it only seeds freshOrientAt, which
                // is reset if a detected quad gets oriented.
                val orientStartedAt = clock()
                val earlyOrient = acceptedEarly?.let { outline ->
                    orientExecutor.submit(Callable { orientStillForDetect(this@StillCapture, still, outline) })
                }

                var detectTimedOut = false
                // The detect budget starts at this call. A detector exception is not caught here:
                // get throws ExecutionException, and the outer catch turns its cause into a
                // Failure.
                val detected = try {
                    detection.get(config.detectTimeoutMs, TimeUnit.MILLISECONDS)
                        .also { detected -> timingsMs["detect"] = (clock() - decodedAt).toDouble() }
                } catch (overBudget: TimeoutException) {
                    // cancel(true) interrupts the detect thread; whether detect actually stops
                    // depends on how it reacts to interruption.
                    detection.cancel(true)
                    timingsMs["detect (timed out)"] = (clock() - decodedAt).toDouble()
                    // Uses the live quad when the validator accepts it in the still, otherwise
                    // NOT_FOUND; detectorId is "live" exactly when the fallback carries a quad.
                    val overBudgetFallback = fallback(transform, still)
                    detectTimedOut = true
                    Detected(overBudgetFallback, detectorId = if (overBudgetFallback.quad != null) "live" else null)
                }
                val decidedAt = clock()

                // Without an early start, orient the detected quad instead.
                var freshOrientAt = orientStartedAt
                // When the early task exists, its result is used and no second orient is queued.
                // Otherwise orientation waits for a detected quad, and with none the rotation
                // stays 0.
                val freshOrient = if (earlyOrient != null) null
                    else detected.detection.quad?.let { q ->
                        freshOrientAt = clock()
                        orientExecutor.submit(Callable { orientStill(this@StillCapture, still, q) })
                    }
                // The remaining budget is orientTimeoutMs minus time since submission, floored at
                // 0. With 2000 ms and detection already taking 1500 ms, get waits at most 500 ms;
                // at 0 it returns only an already finished result. A timeout or failure yields 0
                // and never fails the attempt.
                val orientation: Int = if (earlyOrient != null) {
                    try {
                        earlyOrient.get(
                            (config.orientTimeoutMs - (clock() - orientStartedAt)).coerceAtLeast(0L),
                            TimeUnit.MILLISECONDS,
                        )
                            .also { timingsMs["orient"] = (clock() - orientStartedAt).toDouble() }
                    } catch (_: TimeoutException) {
                        earlyOrient.cancel(true)
                        timingsMs["orient (timed out)"] = (clock() - orientStartedAt).toDouble()
                        0
                    } catch (_: ExecutionException) {
                        // A failed orientation leaves the page unrotated.
                        timingsMs["orient (failed)"] = (clock() - orientStartedAt).toDouble()
                        0
                    }
                } else if (freshOrient != null) {
                    try {
                        freshOrient.get(
                            (config.orientTimeoutMs - (clock() - freshOrientAt)).coerceAtLeast(0L),
                            TimeUnit.MILLISECONDS,
                        )
                            .also { timingsMs["orient"] = (clock() - freshOrientAt).toDouble() }
                    } catch (_: TimeoutException) {
                        freshOrient.cancel(true)
                        timingsMs["orient (timed out)"] = (clock() - freshOrientAt).toDouble()
                        0
                    } catch (_: ExecutionException) {
                        timingsMs["orient (failed)"] = (clock() - freshOrientAt).toDouble()
                        0
                    }
                } else 0

                // Marks the moment detection and orientation were both settled.
                val saveDeadlineAt = clock()
                val storedAt = try {
                    // The save was submitted right after decodedAt, so its budget counts from
                    // there: with saveTimeoutMs 3000 and 2600 ms spent on detect and orient, get
                    // waits 400 ms. A save exception reaches the outer catch as
                    // ExecutionException.
                    save.get((config.saveTimeoutMs - (saveDeadlineAt - decodedAt)).coerceAtLeast(0L), TimeUnit.MILLISECONDS)
                } catch (_: TimeoutException) {
                    save.cancel(true)
                    throw TimeoutException("Saving the still took over ${config.saveTimeoutMs} ms")
                }
                // storedAt is read on the save thread when the write ends, so this is the save's
                // duration measured from the end of decoding.
                timingsMs["save still (parallel)"] = (storedAt - decodedAt).toDouble()
                // The user waits for whichever of decide and store lands last.
                timingsMs["shutter→page"] = (maxOf(saveDeadlineAt, storedAt) - shutterAt).toDouble()
                // Detector timings are appended last; the prefix keeps them apart from the capture
                // stages.
                for ((stage, valueMs) in detected.timingsMs) timingsMs["detect: $stage"] = valueMs

                val page = Page.create(id, target.path, still.size, detected.detection)
                // Only the three right-angle values are written to the page; anything else,
                // including 0, leaves the rotation from Page.create.
                val orientedPage =
                    if (orientation in setOf(90, 180, 270)) {
                        page.copy(rotation = orientation)
                    } else {
                        page
                    }
                // Report the orientation only if the page actually carries it.
                val applied = if (orientedPage.rotation == orientation) orientation else 0
                // applied equals orientation only when the page's rotation matches it; otherwise
                // it is 0. So a value such as 45, never written above, reports as 0 unless the
                // created page already had that rotation.
                finish(
                    Result.Success(
                        page = orientedPage,
                        timingsMs = timingsMs,
                        detected = detected,
                        detectTimedOut = detectTimedOut,
                        orientation = applied,
                    ),
                )
            } catch (error: Throwable) {
                // Catches decode, save and detect failures, the save timeout and rejections after
                // close. Unwrapping ExecutionException lets Failure carry the stage's own error.
                fail((error as? ExecutionException)?.cause ?: error)
            }
        }

        // Confidence is clamped into [0, 1]: a live confidence of 1.3 becomes 1.0, and -0.2
        // becomes 0.
        private fun fallback(live: Quad<StillPx>?, still: RgbImage): Detection {
            // Falls back to the live quad when it is valid in the still.
            val gated = live?.takeIf { validator.validate(it, still.size).isValid }
            return gated?.let {
                Detection(it, liveConfidence.coerceIn(0f, 1f), DetectionSource.PREVIEW_FALLBACK)
            } ?: Detection.NOT_FOUND
        }
    }

    override fun close() {
        // The workers get shutdown rather than shutdownNow, so queued tasks still run but new
        // submissions are rejected; a later onImage therefore ends its attempt in a Failure.
        watchdog.shutdownNow()
        detectExecutor.shutdown()
        saveExecutor.shutdown()
        orientExecutor.shutdown()
    }

    companion object {
        /**
         * Inline, so task runs in the caller's frame; any throwable becomes a failed Result that
         * is discarded.
         */
        private inline fun prewarmQuietly(task: () -> Unit) = runCatching(task)
        private inline fun prewarmOrientationQuietly(task: () -> Unit) = runCatching(task)
    }
}
