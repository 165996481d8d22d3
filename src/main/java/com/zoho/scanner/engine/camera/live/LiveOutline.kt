package com.zoho.scanner.engine.camera.live

import com.zoho.scanner.engine.camera.tracking.CornerTracker
import com.zoho.scanner.engine.camera.tracking.Pyramid
import com.zoho.scanner.engine.core.geometry.Analysis
import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.geometry.Point
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.image.Plane
import kotlin.collections.ArrayDeque
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max

/**
 * Tracks the document outline on the live camera feed between model results.
 *
 * Each delivered corner set is carried forward to the newest frame with [CornerTracker]. A single
 * corner that fails tracking, or whose motion disagrees with the others, is rebuilt from the three
 * other tracked corners with the affine implied by the corners that produced the quad. The kept
 * quad is blended towards the retracked model quad, its confidence fades when no fresh result has
 * arrived, and it is dropped once the model age exceeds a bound.
 */
class LiveOutline(
    private val tracker: CornerTracker = CornerTracker(),
    private val config: Config = Config(),
) {

    data class Config(
        /** Camera frames kept for retracking a model result forward to the current frame. */
        val historyFrames: Int = 30,
        val pyramidLevels: Int = 3,
        /** Model age beyond which the overlay is dropped entirely. */
        val maxModelAgeMs: Long = 1500,
        /** Model age at which the overlay starts fading out. */
        val fadeAfterMs: Long = 1000,
        /**
         * A corner whose motion deviates from the median motion by more than the max of this
         * absolute px and [consistencyFraction] of the diagonal is rebuilt.
         */
        val consistencyPx: Double = 2.0,
        val consistencyFraction: Double = 0.03,
        /** Snap the smoothed quad fully onto the model quad when corners diverge more than this. */
        val snapPx: Double = 4.0,
        val snapFraction: Double = 0.03,
        /** Blend factor from the current quad towards the retracked model quad. */
        val blend: Double = 0.35,
    )

    /** One overlay update. [quad] is in the analysis frame whose size is [frame]. */
    data class State(
        val frame: ImageSize,
        val quad: Quad<Analysis>?,
        val confidence: Float,
        val modelAgeMs: Long,
        /** Per-corner model scores, parallel to [quad]; null when absent. */
        val cornerScores: List<Float>? = null,
    )

    private val history = ArrayDeque<Frame>() // oldest first; last is the current frame
    private var quad: Quad<Analysis>? = null
    private var modelConfidence = 0f
    private var modelCornerScores: List<Float>? = null
    /**
     * Half of Long.MIN_VALUE keeps timeMs minus this from overflowing, so before any result the
     * age is huge and positive: the quad is dropped and the fade is zero.
     */
    private var modelTimeMs = Long.MIN_VALUE / 2
    private var frameSize = ImageSize(1, 1)

    /** Registers a newly delivered camera frame; returns an overlay update for it. */
    @Synchronized
    fun onFrame(id: Long, timeMs: Long, gray: Plane): State {
        val pyramid = Pyramid.build(gray, config.pyramidLevels)
        frameSize = ImageSize(gray.width, gray.height)
        val previous = history.lastOrNull()
        // Moves the kept quad from the last stored frame to this one; it must run before the new
        // frame is appended, while the last entry is still the previous frame.
        quad?.let { current ->
            if (previous != null) quad = trackQuad(previous.pyramid, pyramid, current)
        }
        history.addLast(Frame(id, timeMs, pyramid))
        // Results for frames that fall out of this window are ignored by onModelResult.
        while (history.size > config.historyFrames) history.removeFirst()
        if (timeMs - modelTimeMs > config.maxModelAgeMs) quad = null
        return state(timeMs)
    }

    /**
     * Applies an inference result for [frameId]; a null [result] clears the overlay.
     */
    @Synchronized
    fun onModelResult(frameId: Long, result: Quad<Analysis>?, confidence: Float, cornerScores: List<Float>? = null) {
        val index = history.indexOfFirst { it.id == frameId }
        // Results for frames not in history, whether evicted or never seen, are dropped.
        if (index < 0) return
        if (result == null) {
            quad = null
            modelConfidence = 0f
            modelCornerScores = null
            // The clear still counts as a fresh result, so the age restarts from that frame's
            // time.
            modelTimeMs = history[index].timeMs
            return
        }
        var candidate: Quad<Analysis> = result
        // Carries the result frame by frame to the newest frame; one lost step discards the result
        // and leaves the current quad as it was.
        for (i in index until history.size - 1) {
            candidate = trackQuad(history[i].pyramid, history[i + 1].pyramid, candidate)
                ?: return // tracking lost the quad
        }
        // Both quads are in the newest frame here, so blending compares like with like.
        quad = smoothed(quad, candidate)
        modelConfidence = confidence
        modelCornerScores = cornerScores
        modelTimeMs = history[index].timeMs
    }

    @Synchronized
    fun reset() {
        history.clear()
        quad = null
        modelConfidence = 0f
        modelCornerScores = null
        modelTimeMs = Long.MIN_VALUE / 2
    }

    private fun state(nowMs: Long): State {
        val age = nowMs - modelTimeMs
        // With the defaults, an age of 1250 gives 1 - 250/500 = 0.5; ages under 1000 clamp to 1.
        // The floor of 1 avoids dividing by zero when both bounds are equal.
        val fade = (1f - (age - config.fadeAfterMs).toFloat() /
            (config.maxModelAgeMs - config.fadeAfterMs).coerceAtLeast(1)).coerceIn(0f, 1f)
        return State(
            frame = frameSize,
            quad = quad,
            confidence = if (quad != null) modelConfidence * fade else 0f,
            modelAgeMs = age,
            cornerScores = if (quad != null) modelCornerScores else null,
        )
    }

    private fun trackQuad(prev: Pyramid, next: Pyramid, q: Quad<Analysis>): Quad<Analysis>? {
        val tracks = tracker.track(prev, next, q.corners)
        val failed = tracks.indices.filter { !tracks[it].ok }
        // Failed corners take precedence; the motion check only runs when all four tracked.
        val lost: List<Int> = if (failed.isNotEmpty()) failed else {
            val dx = tracks.indices.map { tracks[it].point.x - q.corners[it].x }
            val dy = tracks.indices.map { tracks[it].point.y - q.corners[it].y }
            // Median of four values is the mean of the middle two: dx = [1, 2, 3, 10] gives 2.5,
            // so the corner that moved 10 deviates by 7.5.
            val mx = (dx.sorted()[1] + dx.sorted()[2]) / 2.0
            val my = (dy.sorted()[1] + dy.sorted()[2]) / 2.0
            val deviation = tracks.indices.map { hypot(dx[it] - mx, dy[it] - my) }
            val worstIndex = deviation.indices.maxBy { deviation[it] }
            // A 400 px diagonal gives max(2, 12) = 12 px.
            val limit = max(config.consistencyPx, config.consistencyFraction * hypot(q.tl.x - q.br.x, q.tl.y - q.br.y))
            if (deviation[worstIndex] > limit) listOf(worstIndex) else emptyList()
        }
        // The affine rebuild needs three good corners, so two or more lost corners drop the quad.
        val points = when (lost.size) {
            0 -> tracks.map { it.point }
            1 -> {
                val rebuilt = predicted(q, tracks, lost[0]) ?: return null
                tracks.indices.map { if (it == lost[0]) rebuilt else tracks[it].point }
            }
            else -> return null
        }
        val kept = Quad(points[0], points[1], points[2], points[3])
        // A non-convex result is treated as a lost track.
        return if (kept.isConvex()) kept else null
    }

    /** Rebuilds the lost corner from the other three tracked corners. */
    private fun predicted(q: Quad<Analysis>, tracks: List<CornerTracker.Track>, lost: Int): Point<Analysis>? {
        val sourceIndices = q.corners.indices.filter { it != lost }
        return affine(sourceIndices.map { q.corners[it] }, sourceIndices.map { tracks[it].point }, q.corners[lost])
    }

    /**
     * Maps [p] by the affine transform that carries the three points of [src] onto those of [dst];
     * null when [src] is degenerate.
     */
    private fun affine(
        src: List<Point<Analysis>>,
        dst: List<Point<Analysis>>,
        p: Point<Analysis>,
    ): Point<Analysis>? {
        val (a, b, c) = src
        // Zero when the three source points are collinear; no affine is then defined.
        val det = (b.x - a.x) * (c.y - a.y) - (c.x - a.x) * (b.y - a.y)
        if (abs(det) < 1e-9) return null
        // Coordinates of p along the edges a to b and a to c, reused on the destination triangle.
        val v1 = ((p.x - a.x) * (c.y - a.y) - (c.x - a.x) * (p.y - a.y)) / det
        val v2 = ((b.x - a.x) * (p.y - a.y) - (p.x - a.x) * (b.y - a.y)) / det
        val (d, e, f) = dst
        return Point(
            d.x + v1 * (e.x - d.x) + v2 * (f.x - d.x),
            d.y + v1 * (e.y - d.y) + v2 * (f.y - d.y),
        )
    }

    private fun smoothed(previous: Quad<Analysis>?, target: Quad<Analysis>): Quad<Analysis> {
        if (previous == null) return target
        val scale = hypot(target.tl.x - target.br.x, target.tl.y - target.br.y)
        val limit = max(config.snapPx, config.snapFraction * scale)
        val deltas = previous.corners.zip(target.corners)
        // One corner moving beyond the limit snaps the whole quad; otherwise x 100 towards 110
        // blends to 103.5 at 0.35.
        if (deltas.maxOf { (old, new) -> old.distanceTo(new) } > limit) return target
        val blended = deltas.map { (old, new) ->
            Point<Analysis>(old.x + config.blend * (new.x - old.x), old.y + config.blend * (new.y - old.y))
        }
        return Quad(blended[0], blended[1], blended[2], blended[3])
    }

    class Frame(val id: Long, val timeMs: Long, val pyramid: Pyramid)
}
