package com.zoho.scanner.engine.detect

import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.geometry.Normalized
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.QuadOverlap
import com.zoho.scanner.engine.core.geometry.QuadValidator
import com.zoho.scanner.engine.core.geometry.StillPx
import com.zoho.scanner.engine.core.geometry.Transform
import com.zoho.scanner.engine.core.image.RgbImage
import com.zoho.scanner.engine.core.image.resizeTo
import com.zoho.scanner.engine.core.model.Detection
import com.zoho.scanner.engine.core.model.DetectionSource
import com.zoho.scanner.engine.detect.refine.EdgeRefiner
import kotlin.math.roundToInt

/**
 * Finds the page on a still frame and reconciles it against the live quad.
 *
 *  - Detect on a downscaled copy via a [PageDetector], primary first, then fallback.
 *  - Confidence gate and validation of every candidate.
 *  - Overlap check of the still candidate against the live preview candidate.
 *  - Edge refinement of the chosen quad, skipped if the pipeline already ran long.
 */
class StillPageFinder(
    private val primary: PageDetector?,
    private val fallback: PageDetector?,
    private val refiner: EdgeRefiner? = EdgeRefiner(),
    private val config: Config = Config(),
    private val clock: () -> Long = System::nanoTime,
) {

    data class Config(
        val minConfidence: Float = 0.10f,
        val agreementIou: Double = 0.80,
        /** Detection long side. */
        val detectLongSide: Int = 1280,
        /**
         * Skip the edge refine once [find] has spent more than this (ns) since it started.
         */
        val skipRefineAfterNanos: Long = 1_200_000_000L,
    )

    private val validator = QuadValidator()

    /** A validated candidate, detector output mapped into full-frame still-pixel coords. */
    class Candidate(
        val quad: Quad<StillPx>,
        val confidence: Float,
        val detectorId: String,
        val source: DetectionSource,
        /** Optional per-corner scores, passed to [EdgeRefiner]. */
        val cornerScores: List<Float>? = null,
    )

    data class Outcome(
        val detection: Detection,
        val refine: EdgeRefiner.Result?,
        val detectorId: String?,
        val timingsMs: Map<String, Double>,
    )

    /**
     * @param still the captured frame
     * @param live  live candidate quad in still-pixel coords, if the preview had one for this frame
     * @param trustLive true to commit the live quad directly, without running the detectors, when it is
     *   valid and has four corner scores. Default false keeps the detect+refine path.
     */
    fun find(
        still: RgbImage,
        live: Quad<StillPx>? = null,
        liveConfidence: Float = 0f,
        liveCornerScores: List<Float>? = null,
        trustLive: Boolean = false,
    ): Outcome {
        // The downscale runs only when a detector needs it.
        val t0 = clock()
        val timings = LinkedHashMap<String, Double>()
        /**
         * Lazy, so the trusted live path never downscales, and the primary and fallback detectors
         * share one resized copy.
         */
        val smallFrame = lazy { downscale(still, config.detectLongSide) }
        val toFrame = Transform.fromNormalized<StillPx>(still.size)
        var refine: EdgeRefiner.Result? = null

        // A live quad is only used when it passes validation. Trusting it also needs all four corner scores.
        val liveOut = live?.takeIf { validator.validate(it, still.size).isValid }
        /**
         * trustLive alone is not enough: a missing score list or one without exactly four scores
         * falls back to running the detectors.
         */
        val useLive = trustLive && liveOut != null && liveCornerScores != null && liveCornerScores.size == 4
        val stillCand = if (useLive) null
                        else runDetector(toFrame, still, smallFrame, timings, primary)
                            ?: runDetector(toFrame, still, smallFrame, timings, fallback)
        val liveCand = liveOut?.let {
            if (useLive) Candidate(
                it, liveConfidence.coerceIn(0f, 1f), "live-trusted", DetectionSource.LIVE,
                cornerScores = liveCornerScores,
            ) else Candidate(
                // Without a still detection the live quad is the preview fallback.
                it, liveConfidence.coerceIn(0f, 1f), "live",
                if (stillCand != null) DetectionSource.LIVE else DetectionSource.PREVIEW_FALLBACK,
            )
        }

        /**
         * When IoU is at least agreementIou (0.80 by default), the still quad wins whatever the
         * confidences. A confidence tie also goes to still.
         */
        val chosen = when {
            stillCand == null -> liveCand
            liveCand == null -> stillCand
            QuadOverlap.iou(stillCand.quad, liveCand.quad) >= config.agreementIou ->
                stillCand
            // The quads disagree: the more confident candidate wins.
            liveCand.confidence > stillCand.confidence -> liveCand
            else -> stillCand
        }
        /**
         * Even NOT_FOUND reports total time, because apply returns the same map.
         */
        chosen ?: return Outcome(Detection.NOT_FOUND, null, null, timings.apply { timings["total"] = (clock() - t0) / 1e6 })

        var quad = chosen.quad
        var source = chosen.source
        // Edge refine is skipped when the pipeline has already spent too long.
        if (refiner != null && clock() - t0 < config.skipRefineAfterNanos) {
            // The budget is measured from t0, so detector time counts against it.
            val tRefine = clock()
            val r = refiner.refine(still, quad, chosen.cornerScores)
            timings["refine"] = (clock() - tRefine) / 1e6
            // Kept even when rejected, so the outcome shows that refinement was attempted.
            refine = r
            if (r.accepted) {
                quad = r.quad
                // Only STILL becomes STILL_REFINED. Live and fallback sources keep their label
                // even after an accepted refine.
                if (source == DetectionSource.STILL) source = DetectionSource.STILL_REFINED
            }
        }
        /**
         * Confidence stays the chosen candidate's and refinement never changes it.
         */
        val detection = Detection(quad, chosen.confidence, source)
        timings["total"] = (clock() - t0) / 1e6

        return Outcome(detection, refine, chosen.detectorId, timings)
    }

    /** Run one detector on the downscaled frame, gate it, and carry its quad + cornerScores in full-frame coordinates. */
    private fun runDetector(
        toFrame: Transform<Normalized, StillPx>,
        still: RgbImage,
        smallFrame: Lazy<RgbImage>,
        timings: LinkedHashMap<String, Double>,
        detector: PageDetector?,
    ): Candidate? {
        detector ?: return null

        val t = clock()
        val r = detector.detect(smallFrame.value)
        // Keyed by id, so two detectors sharing an id overwrite each other's timing.
        timings[detector.id] = (clock() - t) / 1e6

        // A null or low-confidence result (below 0.10 by default) returns null, which lets the
        // fallback detector run.
        if (r == null || r.confidence < config.minConfidence) return null

        // Normalized coords map onto the full still size, so the downscale factor never enters the
        // result.
        val out = toFrame.map(r.quad)
        // A quad that fails validation in full-frame coords also yields null and triggers the
        // fallback.
        return if (validator.validate(out, still.size).isValid)
            Candidate(out, r.confidence, detector.id, DetectionSource.STILL, r.cornerScores) else null
    }

    /**
     * Downscales so the long side is at most [longSide]. Returns the SAME image when already small
     * enough, and never upscales.
     */
    private fun downscale(img: RgbImage, longSide: Int): RgbImage {
        val long = img.size.longSide
        // Example: 4000x3000 with longSide 1280 gives scale 0.32, so the result is 1280x960.
        val scale = longSide.toDouble() / long
        if (scale >= 1.0) return img
        // This stops thin images from rounding to zero. Example: 10000x2 gives a height of 0.256,
        // which becomes 1.
        val w = (img.width * scale).roundToInt().coerceAtLeast(1)
        val h = (img.height * scale).roundToInt().coerceAtLeast(1)
        val size = ImageSize(w, h)
        return img.resizeTo(size.width, size.height)
    }
}
