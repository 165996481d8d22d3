package com.zoho.scanner.engine.camera.tracking

import com.zoho.scanner.engine.core.geometry.Analysis
import com.zoho.scanner.engine.core.geometry.Point
import com.zoho.scanner.engine.core.image.sampleBilinear
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Pyramidal Lucas–Kanade when tracking corner hypotheses between two frames.
 *
 * Flow per point:
 *  1. Forward LK  prev → next  (initial guess = same position in next)
 *  2. Backward LK next → prev  (initial guess = result of forward pass)
 *  3. Round-trip error = |backward result - original position|
 *     Good track: round trip ≤ [Config.maxRoundTripPx]
 *
 * Pyramidal LK uses image *gradients*, so it converges to sub-pixel accuracy,
 * and the coarse pyramid levels handle larger motions.
 *
 * ### Corner track semantics
 * [track] returns a [Track] for every corner in `points`.  The corner slot is
 * never dropped from the output — callers always know which index failed — but
 * [Track.ok] is only true when both the forward and backward passes succeeded
 * and the round-trip error is within [Config.maxRoundTripPx].
 */
class CornerTracker(private val config: Config = Config()) {

    /**
     * @param windowRadius    Half-size of the LK patch; actual window is
     *                        `(2*windowRadius+1)²`.
     *                        Larger windows are more robust but slower.
     * @param iterations      LK fixed-point iterations per pyramid level.
     * @param epsilon         Convergence threshold (pixels).
     * @param maxRoundTripPx  Maximum allowed forward-backward error (pixels).
     * @param minEigen        Minimum smallest eigenvalue of the structure tensor.
     *                        Points below this threshold are flagged as bad tracks
     *                        (typically because the local patch lacks texture/edge).
     */
    data class Config(
        val windowRadius: Int = 7,
        val iterations: Int = 12,
        val epsilon: Double = 0.01,
        val maxRoundTripPx: Double = 1.0,
        val minEigen: Double = 1.0
    )

    /** Result for a single tracked corner. */
    data class Track(
        /** Tracked position in the current frame. Valid only when [ok] is true. */
        val point: Point<Analysis>,
        /**
         * True when the corner passed both the minimum-eigenvalue texture gate
         * and the round-trip consistency check.
         */
        val ok: Boolean,
        /**
         * Distance from the corner back to its original position, measured
         * after the forward→backward LK round trip.  Zero = perfect track;
         * infinite when either pass failed. */
        val roundTripPx: Double
    )

    /**
     * Tracks each corner in [points] from [prev] to [next] and returns a
     * [Track] for every corner — no corner is dropped from the output.
     *
     * @param prev    Pyramid of the OLD frame (has the features).
     * @param next    Pyramid of the NEW frame (we track into it).
     * @param points  Old-frame corner positions to find in the new frame.
     * @return One [Track] per input point, in the same order.
     */
    fun track(
        prev: Pyramid,
        next: Pyramid,
        points: List<Point<Analysis>>
    ): List<Track> = points.map { start ->
        // Forward pass: find where start (in prev) went in next.
        val atCur = lucasKanade(from = prev, to = next, p = start)
            ?: return@map Track(start, ok = false, roundTripPx = Double.POSITIVE_INFINITY)

        // Backward pass: find where atCur (in next) came from in prev.
        // Seeded at atCur.
        val back = lucasKanade(from = next, to = prev, p = atCur)
            ?: return@map Track(atCur, ok = false, roundTripPx = Double.POSITIVE_INFINITY)

        // Round-trip error: did the round trip bring us back near where we started?
        val rt = hypot(back.x - start.x, back.y - start.y)
        /**
         * The forward result is reported even when the round trip fails, so callers must check ok
         * before using point.
         */
        Track(atCur, ok = rt <= config.maxRoundTripPx, roundTripPx = rt)
    }

    /**
     * One-shot pyramidal Lucas–Kanade track of a single point from [from] (frame A)
     * to [to] (frame B).  When the patch lacks texture at any pyramid level, or the
     * resulting flow is not finite, the result is `null` (inconclusive).
     *
     * Returns the best-matching position in [to] for the point [p] seen in [from].
     */
    private fun lucasKanade(from: Pyramid, to: Pyramid, p: Point<Analysis>): Point<Analysis>? {
        // Only levels present in both pyramids are used; Pyramid.build always yields at least
        // level 0.
        val levels = minOf(from.levels.size, to.levels.size)
        val r = config.windowRadius
        // With the default radius 7 the window is 15×15, so n = 225.
        val n = (2 * r + 1) * (2 * r + 1)   // total window pixel count

        // Pre-allocate once for the whole call (reused across all pyramid levels).
        val tmpl  = FloatArray(n)   // absolute luminance from the template image
        val gx    = FloatArray(n)   // ∂I/∂x at each window position
        val gy    = FloatArray(n)   // ∂I/∂y at each window position

        // dx, dy: accumulated optical-flow offset (in full-resolution pixels).
        // We start at zero flow at the coarsest level and work down.
        var dx = 0.0
        // Inside the loop dx, dy are in the current level's pixels; the doubling below converts
        // them, so they are full-resolution pixels only after level 0.
        var dy = 0.0

        // Coarse to fine: each level starts from the flow found at the coarser one.
        for (level in levels - 1 downTo 0) {
            val pl = from.levels[level]   // template image at this resolution
            val cl = to.levels[level]     // current image at this resolution

            // Scale factor: level 0 = full res (1.0), level 1 = half (0.5), etc.
            val invScale = 1.0 / (1 shl level)
            // The point's position at this pyramid level.
            val px = p.x * invScale
            val py = p.y * invScale

            // --- Build the 2×2 structure tensor from gradients in the template window ---
            // The matrix G captures how much gradient energy exists in x, y, and
            // their cross-correlation.  Its eigen-decomposition tells us whether
            // the patch has texture in both directions (both eigenvalues large).
            var gxx = 0.0; var gyy = 0.0; var gxy = 0.0
            var idx = 0
            for (oy in -r..r) for (ox in -r..r) {
                val ix = px + ox; val iy = py + oy
                // Template values and gradients are sampled once per level and reused by every
                // iteration; only the next image is resampled.
                tmpl[idx] = pl.sampleBilinear(ix, iy)
                // Central-difference gradient: (f(x+1) - f(x-1)) / 2.
                gx[idx] = 0.5f * (pl.sampleBilinear(ix + 1.0, iy) - pl.sampleBilinear(ix - 1.0, iy))
                gy[idx] = 0.5f * (pl.sampleBilinear(ix, iy + 1.0) - pl.sampleBilinear(ix, iy - 1.0))
                gxx += (gx[idx] * gx[idx]).toDouble()   // G[0,0] = Σ Ix²
                gyy += (gy[idx] * gy[idx]).toDouble()   // G[1,1] = Σ Iy²
                gxy += (gx[idx] * gy[idx]).toDouble()   // G[0,1] = Σ Ix·Iy
                idx++
            }

            // Eigenvalues of the 2×2 symmetric matrix G:
            //   trace = λ₁ + λ₂  (sum of all structure energy)
            //   det   = λ₁ · λ₂  (product — near zero when the patch is flat in any direction)
            // The characteristic equation λ² - trace·λ + det = 0 gives:
            //   λ_min = (trace - sqrt(trace² - 4·det)) / 2
            // If λ_min is small, the window is smooth in at least one direction and
            // the tracker cannot find that direction reliably (aperture problem).
            val det = gxx * gyy - gxy * gxy
            val trace = gxx + gyy
            // Dividing by n turns the threshold into per-pixel gradient energy, so config.minEigen
            // needs no rescaling when windowRadius changes. max(0, …) keeps rounding from making
            // the root's argument negative.
            val minEigen = (trace - sqrt(max(0.0, trace * trace - 4 * det))) / 2.0 / n
            // The det check also guards the divisions by det in the Cramer solve below. Failing at
            // any level fails the whole track.
            if (minEigen < config.minEigen || abs(det) < 1e-12) {
                // Patch is too flat — no texture to lock onto.  The point is likely
                // on a white or uniform surface; flag it as a bad track.
                return null
            }

            // --- Fixed-point LK iterations ---
            // Start at the propagated flow from the coarser level (dx, dy).
            // Repeat until the per-iteration update is smaller than [epsilon]
            // or the iteration budget is used up.
            // Solve  G · delta = b  for delta = (delta_x, delta_y):
            //   b[0] = Σ error · Ix   (how much update to move left/right)
            //   b[1] = Σ error · Iy   (how much update to move up/down)
            var tx = 0.0; var ty = 0.0
            // tx, ty hold only this level's refinement on top of the propagated dx, dy.
            for (iter in 0 until config.iterations) {
                var bx = 0.0; var by = 0.0
                idx = 0
                // Same row-major order as the template loop, so idx addresses the matching tmpl,
                // gx and gy entries.
                for (oy in -r..r) for (ox in -r..r) {
                    // How different does the new image look from the template
                    // at the current predicted position (patch moved by dx+tx, dy+ty)?
                    val e = tmpl[idx] -
                        cl.sampleBilinear(px + ox + dx + tx, py + oy + dy + ty)
                    bx += (gx[idx] * e).toDouble()
                    by += (gy[idx] * e).toDouble()
                    idx++
                }
                // Apply Cramer's rule to get the best (delta_x, delta_y) update.
                val ux = (gyy * bx - gxy * by) / det
                val uy = (by * gxx - gxy * bx) / det
                tx += ux; ty += uy
                // epsilon is measured in this level's pixels; at level 2 the default 0.01
                // corresponds to 0.04 full-resolution pixels.
                if (hypot(ux, uy) < config.epsilon) break   // converged
            }

            // Example: a total of 1.5 px at level 1 becomes 3.0 px at level 0, whose refinement is
            // then added unscaled.
            if (level > 0) {
                // Double the flow for the next (finer) level.
                dx = (dx + tx) * 2.0; dy = (dy + ty) * 2.0
            } else {
                dx += tx; dy += ty
            }
        }

        // Divergent iterations can produce NaN or infinite flow; returning null makes the caller
        // mark the corner as failed.
        if (!dx.isFinite() || !dy.isFinite()) return null
        // Return the tracked position: originating point + accumulated optical flow.
        return Point(p.x + dx, p.y + dy)
    }
}
