package com.zoho.scanner.engine.detect.refine

import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.geometry.Point
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.QuadValidator
import com.zoho.scanner.engine.core.geometry.StillPx
import com.zoho.scanner.engine.core.geometry.Transform
import com.zoho.scanner.engine.core.image.Plane
import com.zoho.scanner.engine.core.image.RgbImage
import com.zoho.scanner.engine.core.image.boxBlur
import com.zoho.scanner.engine.core.image.luminance
import com.zoho.scanner.engine.core.image.resizeTo
import com.zoho.scanner.engine.core.image.sampleBilinear
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Sub-pixel refinement of the four edges of a coarse quad, run on a
 * downscaled, blurred luminance plane of the still.
 *
 * Per edge: perpendicular scans locate the strongest lasting luminance step,
 * a robust line is fitted through the step positions, and neighbouring lines
 * are intersected into corners, which return in still coordinates together
 * with per-edge fit diagnostics. Any edge without a usable fit keeps its
 * coarse line; a quad that moves too far or fails validation is rejected and
 * the coarse quad is returned.
 */
class EdgeRefiner(private val config: Config = Config()) {

    /** Edge-fit tuning. */
    data class Config(
        val workLongSide: Int = 1600,
        /** Scan band = bandFraction × work-image diagonal (at least 4 px). */
        val bandFraction: Double = 0.02,
        val samplesPerEdge: Int = 64,
        val cornerMargin: Double = 0.08,
        /** Number of taps averaged on each side of a step. */
        val stepHalfLength: Int = 4,
        /** Minimum |step| in luminance units. */
        val minStep: Float = 6f,
        /** Far window length in samples: the transition must persist over it. */
        val farWindow: Int = 12,
        /** Minimum fraction of the step that must last over the far window. */
        val lastingFraction: Float = 0.6f,
        val inlierPx: Double = 1.5,
        val minInlierFraction: Double = 0.5,
        val minInliers: Int = 8,
        /** Max angle (degrees) between a fitted line and the coarse edge. */
        val maxEdgeTurnDeg: Double = 8.0,
        /** Cap on the largest corner shift when no corner scores are given. */
        val maxCornerShiftFraction: Double = 0.03,
        /** Per-edge refinement policy from the coarse corner scores (the min
         *  of the two corners terminating the edge): confident edges keep
         *  their coarse line, middling edges refine with the standard band,
         *  and low-score edges refine with the wide band. */
        val confidentScore: Float = 0.7f,
        val lowScore: Float = 0.3f,
        /** Scan band for low-score edges = wideBandFraction × work diagonal. */
        val wideBandFraction: Double = 0.045,
        /** Under strict fits, a sample is dropped when another distant lasting
         *  transition times this ratio exceeds its chosen step. */
        val ambiguityRatio: Float = 1.3f,
        /** Under strict fits, a refined edge needs at least this fraction of
         *  samplesPerEdge as inliers. */
        val minAcceptFraction: Double = 0.6,
        /** Under strict fits, maximum perpendicular RMS (px, work image) of
         *  the inlier set. */
        val maxRmsPx: Double = 1.5,
        /** Per-corner shift caps (fraction of the still diagonal); the low cap
         *  applies to corners scored below [lowScore]. */
        val maxShiftFraction: Double = 0.015,
        val maxLowShiftFraction: Double = 0.045,
        /** Apply the ambiguity and acceptance checks to scored edges. */
        val strictFits: Boolean = true,
    )

    data class EdgeFit(
        val refined: Boolean,
        val samples: Int,
        val inliers: Int,
        /** Perpendicular RMS (work-image px) of the inliers vs. their line;
         *  NaN when the edge kept its coarse line. */
        val rmsPx: Double,
    )

    data class Result(
        val quad: Quad<StillPx>,
        /** Per edge, in the quad's edge order, work-image px diagnostics. */
        val edges: List<EdgeFit>,
        val maxShiftFraction: Double,
        /** False when safety rejected the stage and [quad] is the original. */
        val accepted: Boolean,
    ) {
        /** Edges that produced a fit. */
        val refinedEdges: Int get() = edges.count { it.refined }
    }

    fun refine(
        still: RgbImage,
        coarse: Quad<StillPx>,
        cornerScores: List<Float>? = null,
    ): Result {
        // Scores are in the quad's corner order; edge i uses corners i and i + 1.
        require(cornerScores == null || cornerScores.size == 4) {
            "Need 4 corner scores"
        }
        // Never upscales; a 4000×3000 still works at 1600×1200.
        val scale = min(1.0, config.workLongSide.toDouble() / still.size.longSide)
        val work = ImageSize(
            max(1, (still.width * scale).roundToInt()),
            max(1, (still.height * scale).roundToInt()),
        )
        val lum = still.resizeTo(work.width, work.height).luminance().boxBlur(1)
        val workFromStill = Transform.resize<StillPx, StillPx>(still.size, work)
        val q = workFromStill.map(coarse)
        // A 2000 px work diagonal gives band 40 and wide band 90; the wide band is never narrower
        // than the standard one.
        val band = max(4, (work.diagonal * config.bandFraction).roundToInt())
        val wideBand = max(band, (work.diagonal * config.wideBandFraction).roundToInt())
        val centroid = q.centroid
        val pagePolarity = pagePolarity(lum, q)
        // An edge's policy is the WORSE of its two terminating corner scores.
        val edgeScores = cornerScores?.let { s -> List(4) { min(s[it], s[(it + 1) % 4]) } }

        // Without scores every edge refines non-strictly with the standard band; confident edges
        // keep their coarse line and are not scanned.
        val fits = q.edges.mapIndexed { i, (a, b) ->
            val score = edgeScores?.get(i)
            when {
                score == null -> fitEdge(lum, a, b, centroid.x, centroid.y, band, pagePolarity, strict = false)
                score >= config.confidentScore -> coarseLine(a, b) to
                    EdgeFit(refined = false, samples = 0, inliers = 0, rmsPx = Double.NaN)
                score < config.lowScore -> fitEdge(lum, a, b, centroid.x, centroid.y, wideBand, pagePolarity, config.strictFits)
                else -> fitEdge(lum, a, b, centroid.x, centroid.y, band, pagePolarity, config.strictFits)
            }
        }
        val lines = fits.map { it.first }
        val edgeFits = fits.map { it.second }
        // Corner i = line i-1 ∩ line i.
        val refined = listOf(
            intersect(lines[3], lines[0]),
            intersect(lines[0], lines[1]),
            intersect(lines[1], lines[2]),
            intersect(lines[2], lines[3]),
        )
        // Per-edge rows always flow, even when the stage is rejected.
        val edgeRows = edgeFits.map { it.copy(refined = false) }
        val rejected = Result(coarse, edgeRows, maxShiftFraction = 0.0, accepted = false)
        // With no edge refined the quad equals the coarse one, so it is reported as not accepted.
        if (edgeFits.none { it.refined }) return rejected
        if (refined.any { it == null }) return rejected
        // Corners are still in work-image pixels here; the next line maps them back to the still.
        val workQuad = Quad<StillPx>(refined[0]!!, refined[1]!!, refined[2]!!, refined[3]!!)
        val stillQuad = workFromStill.inverse().map(workQuad)
        // Corner shifts as a fraction of the still diagonal.
        val shifts = stillQuad.corners.zip(coarse.corners).map { (refinedCorner, c) ->
            refinedCorner.distanceTo(c) / still.size.diagonal
        }
        val shiftFraction = shifts.max()
        // With scores each corner gets its own cap: for a 5000 px still diagonal, 75 px normally
        // and 225 px below lowScore.
        if (cornerScores == null) {
            // No per-corner evidence: global cap only.
            if (shiftFraction > config.maxCornerShiftFraction) return rejected
        } else {
            // Split caps by the corner's own detector score.
            shifts.indices.forEach { i ->
                val cap = if (cornerScores[i] < config.lowScore) config.maxLowShiftFraction else config.maxShiftFraction
                if (shifts[i] > cap) return rejected
            }
        }
        // Keep only results that still make a valid quad.
        if (!validator.validate(stillQuad, still.size).isValid) return rejected
        return Result(
            quad = stillQuad,
            edges = edgeFits,
            maxShiftFraction = shiftFraction,
            accepted = edgeFits.any { it.refined },
        )
    }

    private val validator = QuadValidator(
        minAreaFraction = 0.0,
        maxConvexityDeficiencyFraction = 0.05,
    )

    // --- per-edge sub-pixel scans ---------------------------------------

    /** Fitted line and diagnostics for one edge; the coarse line when no
     *  trustworthy fit is found. */
    private fun fitEdge(
        lum: Plane,
        a: Point<StillPx>,
        b: Point<StillPx>,
        cx: Double,
        cy: Double,
        band: Int,
        pagePolarity: Int,
        strict: Boolean,
    ): Pair<Line, EdgeFit> {
        val length = a.distanceTo(b)
        val tx = (b.x - a.x) / length
        val ty = (b.y - a.y) / length
        var nx = -ty; var ny = tx
        // Orient the normal away from the centroid.
        val mx = (a.x + b.x) / 2.0; val my = (a.y + b.y) / 2.0
        // Positive offsets must point outward: the step sign, the polarity tests and the
        // inside/outside halves in edgePolarity all rely on it.
        if ((mx - cx) * nx + (my - cy) * ny < 0.0) { nx = -nx; ny = -ny }

        val line = Line(a.x, a.y, tx, ty)
        val half = config.stepHalfLength
        val farWin = config.farWindow
        val count = config.samplesPerEdge
        // Profile index k holds offset k − (band + half). Candidate i is centred on offset i −
        // band, and the far window of the last candidate (i = 2·band) ends exactly at the final
        // index; e.g. band 8, half 4, farWindow 12 gives offsets −12..24, 37 taps.
        val offsets = -(band + half)..band + half + farWin

        val profiles = Array(count) { FloatArray(offsets.count()) }
        val points = Array(count) { DoubleArray(2) }
        for (n in 0 until count) {
            // Samples sit at the centres of count equal slots over t = cornerMargin..1 −
            // cornerMargin, away from the corners; with defaults t runs 0.0866..0.9134.
            val t = config.cornerMargin + (n + 0.5) * (1 - 2 * config.cornerMargin) / count
            val px = a.x + t * (b.x - a.x)
            val py = a.y + t * (b.y - a.y)
            points[n][0] = px; points[n][1] = py
            for ((k, d) in offsets.withIndex()) {
                profiles[n][k] = lum.sampleBilinear(px + d * nx, py + d * ny)
            }
        }
        // A decisive local contrast overrides the page-wide polarity; the page value, which may
        // itself be 0 and then allows either sign, applies only when the local one is 0.
        val polarity = edgePolarity(profiles, band, half).let { if (it != 0) it else pagePolarity }

        val near = 2 * band + 1
        val stepArr = FloatArray(near)
        val lastingArr = BooleanArray(near)
        val refined = ArrayList<DoubleArray>(count)
        for (n in 0 until count) {
            val profile = profiles[n]
            for (i in 0 until near) {
                var before = 0f
                var after = 0f
                for (j in 1..half) {
                    before += profile[i + half - j]
                    after += profile[i + half + j]
                }
                val nearMean = before / half
                // Taps before the centre lie toward the centroid, so a positive step means the
                // inside is brighter than the outside, matching polarity +1.
                stepArr[i] = nearMean - after / half
                var far = 0f
                for (j in (half + 1)..(half + farWin)) far += profile[i + half + j]
                // Does the transition persist over the far window?
                lastingArr[i] = (nearMean - far / farWin) * stepArr[i] >= config.lastingFraction * stepArr[i] * stepArr[i]
            }
            // Strongest lasting transition with the expected polarity.
            var best = -1
            var bestMag = config.minStep
            for (i in 0 until near) {
                if (!lastingArr[i]) continue
                if (polarity != 0 && stepArr[i] * polarity <= 0f) continue
                val mag = abs(stepArr[i])
                if (mag > bestMag) { bestMag = mag; best = i }
            }
            if (best < 0) continue
            // Strict acceptance: a distant plausible transition close in
            // strength to the chosen one makes the sample ambiguous.
            if (strict) {
                var rival = 0f
                for (i in 0 until near) {
                    // Rivals must sit at least 2·half positions away, so candidates whose
                    // averaging windows overlap the chosen one never count against it.
                    if (abs(i - best) >= 2 * half && lastingArr[i] &&
                        (polarity == 0 || !(polarity * stepArr[i] <= 0f))
                    ) {
                        rival = max(rival, abs(stepArr[i]))
                    }
                }
                // With ambiguityRatio 1.3 a rival above about 77% of the chosen step drops the
                // sample; e.g. best 30 and rival 24 gives 31.2 > 30.
                if (config.ambiguityRatio * rival > bestMag) continue
            }
            // Converts the candidate index to a signed offset along the outward normal, plus a
            // sub-pixel fraction in −0.5..0.5.
            val k = best - band + subPixel(stepArr, best)
            // The third element keeps the signed step so samples can be filtered by sign below.
            refined.add(doubleArrayOf(points[n][0] + k * nx, points[n][1] + k * ny, stepArr[best].toDouble()))
        }
        // Keep samples whose step matches the polarity; without a polarity,
        // the sample majority decides (ties count as positive).
        val inlierSign = run {
            val pos = refined.count { it[2] > 0 }
            when {
                polarity != 0 -> polarity.toDouble()
                pos * 2 >= refined.size -> 1.0
                else -> -1.0
            }
        }
        val inlier = refined.filter { it[2] * inlierSign > 0.0 }
        // The negated comparisons also reject a NaN RMS. With defaults a strict edge needs at
        // least 39 inliers (0.6 × 64 = 38.4), above the 32 robustLine already requires.
        val fit = robustLine(inlier, line)?.takeUnless { (_, used, rms) ->
            strict && (
                !(used >= config.minAcceptFraction * config.samplesPerEdge) ||
                    !(rms <= config.maxRmsPx)
                )
        } ?: return line to EdgeFit(false, samples = refined.size, inliers = 0, rmsPx = Double.NaN)
        val (fittedLine, used, rms) = fit
        return fittedLine to EdgeFit(true, samples = refined.size, inliers = used, rmsPx = rms)
    }

    private fun edgePolarity(profiles: Array<FloatArray>, band: Int, half: Int): Int {
        val near = ArrayList<Float>(); val far = ArrayList<Float>()
        for (profile in profiles) {
            // Profile index i + band + half holds offset i, so near covers offsets −band..−band/2
            // inside the edge and far covers band/2..band outside it.
            for (i in (-band)..(-band / 2)) near.add(profile[i + band + half])
            for (i in (band / 2)..band) far.add(profile[i + band + half])
        }
        if (near.isEmpty() || far.isEmpty()) return 0
        val d = median(near) - median(far)
        return when {
            d >= config.minStep -> 1
            d <= -config.minStep -> -1
            else -> 0
        }
    }

    /**
     * Compares the page interior (quad shrunk to 85% about its centroid) with a ring just outside
     * it (104% to 115%); returns 0 when either region gets fewer than 20 samples or the medians
     * differ by less than minStep.
     */
    private fun pagePolarity(lum: Plane, q: Quad<StillPx>): Int {
        fun scaled(q: Quad<StillPx>, c: Point<StillPx>, s: Double): Quad<StillPx> =
            q.map { Point<StillPx>(c.x + (it.x - c.x) * s, c.y + (it.y - c.y) * s) }

        val centroid = q.centroid
        val inner = scaled(q, centroid, 0.85)
        val mat = scaled(q, centroid, 1.04)
        val outer = scaled(q, centroid, 1.15)
        // Grid pitch: a 1600 px long side samples every 8th pixel, never finer than every 2nd.
        val step = max(2, max(lum.width, lum.height) / 200)
        val pageVals = ArrayList<Float>(); val matVals = ArrayList<Float>()
        for (y in 0 until lum.height step step) {
            for (x in 0 until lum.width step step) {
                val p = Point<StillPx>(x + 0.5, y + 0.5)
                when {
                    inside(inner, p) -> pageVals.add(lum[x, y])
                    inside(outer, p) && !inside(mat, p) -> matVals.add(lum[x, y])
                }
            }
        }
        if (pageVals.size < 20 || matVals.size < 20) return 0
        val d = median(pageVals) - median(matVals)
        return when {
            d >= config.minStep -> 1
            d <= -config.minStep -> -1
            else -> 0
        }
    }

    // --- geometry --------------------------------------------------------

    private fun inside(q: Quad<StillPx>, p: Point<StillPx>): Boolean {
        // Zero cross products are skipped, so boundary points count as inside; either winding
        // works because only a change of sign rejects.
        var sign = 0
        for ((a, b) in q.edges) {
            val cross = (b.x - a.x) * (p.y - a.y) - (b.y - a.y) * (p.x - a.x)
            val s = when { cross > 0 -> 1; cross < 0 -> -1; else -> 0 }
            if (s == 0) continue
            if (sign == 0) sign = s else if (s != sign) return false
        }
        return true
    }

    private fun intersect(l1: Line, l2: Line): Point<StillPx>? {
        val det = l1.ux * l2.uy - l1.uy * l2.ux
        // Parallel or nearly parallel lines give no usable corner.
        if (abs(det) < 1e-9) return null
        val t = ((l2.px - l1.px) * l2.uy - (l2.py - l1.py) * l2.ux) / det
        return Point<StillPx>(l1.px + t * l1.ux, l1.py + t * l1.uy)
    }

    /** Direction-seeded consensus line: returns (line, inliers, rms), or null
     *  when too few inliers agree or the fit turns too far from the coarse edge. */
    private fun robustLine(points: List<DoubleArray>, coarse: Line): Triple<Line, Int, Double>? {
        // With defaults this is max(8, 32) = 32 points.
        val needed = max(config.minInliers, (config.minInlierFraction * config.samplesPerEdge).roundToInt())
        if (points.size < needed) return null
        // Enumerate directions from point pairs, keep only those within the
        // turn tolerance of the coarse line, and take the direction with the
        // most points within inlierPx of the seed.
        var best = emptyList<DoubleArray>()
        // Seed pairs are at least a quarter of the list apart, so directions come from widely
        // spaced samples and the pair count stays low; 40 points give pairs at least 10 apart.
        val step = max(1, points.size / 4)
        for (j in points.indices) {
            for (k in j + step until points.size) {
                val dx = points[k][0] - points[j][0]
                val dy = points[k][1] - points[j][1]
                val len = hypot(dx, dy)
                if (len < 1e-9) continue
                val ux = dx / len
                val uy = dy / len
                if (turnDeg(ux, uy, coarse) > config.maxEdgeTurnDeg) continue
                val cloud = points.filter { p ->
                    abs((p[0] - points[j][0]) * uy - (p[1] - points[j][1]) * ux) < config.inlierPx
                }
                // Strict comparison keeps the first-found cloud on ties.
                if (cloud.size > best.size) best = cloud
            }
        }
        if (best.size < needed) return null
        val line = totalLeastSquares(best)
        // The least-squares refit can turn away from the seed direction, so the turn limit is
        // checked again.
        if (turnDeg(line.ux, line.uy, coarse) > config.maxEdgeTurnDeg) return null
        // Perpendicular RMS (px) of the inliers against the fitted line.
        var sq = 0.0
        for (p in best) {
            val d = (p[0] - line.px) * line.uy - (p[1] - line.py) * line.ux
            sq += d * d
        }
        return Triple(line, best.size, sqrt(sq / best.size))
    }

    /** Undirected angle (degrees, 0..90) between a unit direction and the
     *  coarse edge's line. */
    private fun turnDeg(ux: Double, uy: Double, coarse: Line): Double {
        // abs makes the angle undirected; the cap keeps acos defined when rounding pushes the dot
        // product just above 1.
        val dot = abs(ux * coarse.ux + uy * coarse.uy).coerceAtMost(1.0)
        return Math.toDegrees(acos(dot))
    }

    private fun totalLeastSquares(points: List<DoubleArray>): Line {
        var mx = 0.0; var my = 0.0
        for (p in points) { mx += p[0]; my += p[1] }
        mx /= points.size; my /= points.size
        var sxx = 0.0; var sxy = 0.0; var syy = 0.0
        for (p in points) {
            val dx = p[0] - mx; val dy = p[1] - my
            sxx += dx * dx; sxy += dx * dy; syy += dy * dy
        }
        // Principal-axis angle of the scatter; points along y = x give sxx = syy = sxy, so
        // atan2(2s, 0) = 90° and the direction is 45°.
        val angle = 0.5 * atan2(2 * sxy, sxx - syy)
        return Line(mx, my, cos(angle), sin(angle))
    }

    private fun subPixel(s: FloatArray, k: Int): Double {
        // Candidates at either end lack a neighbour and keep their integer position.
        if (k <= 0 || k >= s.size - 1) return 0.0
        val g0 = abs(s[k - 1]).toDouble()
        val g1 = abs(s[k]).toDouble()
        val g2 = abs(s[k + 1]).toDouble()
        val d = g0 - 2 * g1 + g2
        // Vertex of the parabola through three |step| values, clamped to half a sample; e.g. 10,
        // 20, 14 gives 0.5·(−4)/(−16) = 0.125.
        return if (abs(d) < 1e-9) 0.0 else (0.5 * (g0 - g2) / d).coerceIn(-0.5, 0.5)
    }

    private fun coarseLine(a: Point<StillPx>, b: Point<StillPx>): Line {
        val length = a.distanceTo(b)
        return Line(a.x, a.y, (b.x - a.x) / length, (b.y - a.y) / length)
    }

    /**
     * Sorts the caller's list in place and returns the upper median for even sizes.
     */
    private fun median(v: MutableList<Float>): Float {
        v.sort()
        return v[v.size / 2]
    }

    class Line(val px: Double, val py: Double, val ux: Double, val uy: Double)
}
