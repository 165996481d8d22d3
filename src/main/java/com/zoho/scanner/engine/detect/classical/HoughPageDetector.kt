/*
 * Finds a page quadrilateral in an RGB image by detecting straight lines in a downscaled, lightly
 * blurred luminance image and testing combinations of four of them. detect drives the pipeline:
 * Sobel gradients, a percentile edge threshold, Hough voting with peak suppression, a short
 * candidate list per line family, one support profile per candidate, and all pairwise
 * intersections. Every top/bottom/left/right combination is then scored by its weakest side's
 * coverage of aligned gradient pixels, weighted towards larger areas. The winning quad is mapped
 * through Transform.toNormalized for the work size, and null is returned when no combination
 * passes support and validation.
 */
package com.zoho.scanner.engine.detect.classical

import com.zoho.scanner.engine.core.geometry.Analysis
import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.geometry.Point
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.QuadValidator
import com.zoho.scanner.engine.core.geometry.Transform
import com.zoho.scanner.engine.core.image.Plane
import com.zoho.scanner.engine.core.image.RgbImage
import com.zoho.scanner.engine.core.image.boxBlur
import com.zoho.scanner.engine.core.image.luminance
import com.zoho.scanner.engine.core.image.percentile
import com.zoho.scanner.engine.core.image.resizeTo
import com.zoho.scanner.engine.detect.DetectorResult
import com.zoho.scanner.engine.detect.PageDetector
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Hough-line strategy for document detection.
 *
 * Candidate lines are extracted from a downscaled work image, then scored as a whole
 * quadrilateral: each proposed page side must be supported by aligned gradients.
 */
class HoughPageDetector(private val config: Config = Config()) : PageDetector {

    /**
     * Angles are whole degrees in the 0..179 Hough range, and distances are work-image pixels
     * unless a value is stated as a fraction.
     */
    data class Config(
        /** Longest image side used for the bounded gradient and voting stages. */
        val workLongSide: Int = 480,
        /** Percentile used to estimate significant edges from the bounded gradient image. */
        val edgePercentile: Double = 0.90,
        /** Absolute lower bound for accepted edge gradient. */
        val minGradient: Float = 12f,
        /** Fraction of the edge threshold used as the gradient threshold inside support profiles. */
        val supportThresholdFactor: Float = 0.35f,
        /** Neighbouring angular bins included by each Hough vote. */
        val voteSpreadDeg: Int = 5,
        /** Strongest accumulator lines kept for each near-horizontal or near-vertical group. */
        val strongestPerGroup: Int = 16,
        /** Outermost lines kept on each side of the two line families. */
        val outermostPerSide: Int = 4,
        /** Non-maximum suppression window over the discretised Hough angle. */
        val peakMergeDeg: Int = 4,
        /** Non-maximum suppression window over line distance, as a fraction of the work diagonal. */
        val peakMergeFraction: Double = 0.02,
        /** Minimum support required for every side of the final page quadrilateral. */
        val minEdgeSupport: Double = 0.5,
    )

    override val id: String = "classical-hough"
    private val validator = QuadValidator()

    override fun detect(image: RgbImage): DetectorResult? {
        // The scale never exceeds 1, so small inputs are not upscaled; a 1920x1080 image gives
        // 0.25 and a 480x270 work image.
        val scale = min(1.0, config.workLongSide.toDouble() / image.size.longSide)
        // The floor of 8 leaves interior pixels for the 3x3 Sobel pass and the voting loops, which
        // skip the border.
        val work = ImageSize(
            (image.width * scale).roundToInt().coerceAtLeast(8),
            (image.height * scale).roundToInt().coerceAtLeast(8),
        )
        val luminance = image.resizeTo(work.width, work.height).luminance()
        val gradients = gradients(luminance.boxBlur(1))
        // Roughly the top tenth of gradient magnitudes vote, but a flat image still needs at least
        // minGradient.
        val edgeThreshold = maxOf(
            config.minGradient,
            Plane(gradients.w, gradients.h, gradients.mag).percentile(config.edgePercentile),
        )
        val lines = houghLines(gradients, edgeThreshold, work)
        val horizontal = candidates(lines.filter { it.horizontal }, work)
        val vertical = candidates(lines.filter { !it.horizontal }, work)

        val diagonal = work.diagonal
        // Support counting accepts weaker pixels than voting; an edge threshold of 40 gives
        // max(12, 14) = 14.
        val profileThreshold = max(config.minGradient, edgeThreshold * config.supportThresholdFactor)
        val horizontalProfiles = horizontal.map { profile(it, gradients, profileThreshold, diagonal) }
        val verticalProfiles = vertical.map { profile(it, gradients, profileThreshold, diagonal) }
        // Intersections are computed once per line pair so the quadruple loop only reads them;
        // null marks near-parallel pairs.
        val intersections = Array(horizontalProfiles.size) { h ->
            Array(verticalProfiles.size) { v -> intersect(horizontal[h], vertical[v]) }
        }

        var bestQuad: Quad<Analysis>? = null
        var bestSupport = 0.0
        var bestScore = 0.0
        // Only index order within each family is enforced, because Quad.ordered fixes the corner
        // order afterwards; the search grows with the square of each family's size.
        for (top in horizontalProfiles.indices) {
            for (bottom in top + 1 until horizontalProfiles.size) {
                for (left in verticalProfiles.indices) {
                    for (right in left + 1 until verticalProfiles.size) {
                        val a = intersections[top][left] ?: continue
                        val b = intersections[top][right] ?: continue
                        val c = intersections[bottom][left] ?: continue
                        val d = intersections[bottom][right] ?: continue
                        // Taking the minimum lets a single weak side reject the whole quad.
                        val support = minOf(
                            horizontalProfiles[top].support(a, b),
                            horizontalProfiles[bottom].support(c, d),
                            verticalProfiles[left].support(a, c),
                            verticalProfiles[right].support(b, d),
                        )
                        if (support < config.minEdgeSupport) continue
                        val ordered = Quad.ordered(listOf(a, b, c, d))
                        if (!validator.validate(ordered, work).isValid) continue
                        // The area term scales support by 0.70 to 1.00; support 0.8 on a quad
                        // covering half the work area scores 0.8 * 0.85 = 0.68.
                        val score = support * (0.70 + 0.30 * ordered.area / (work.width.toDouble() * work.height))
                        if (score > bestScore) {
                            bestScore = score
                            bestQuad = ordered
                            bestSupport = support
                        }
                    }
                }
            }
        }

        val quad = bestQuad ?: return null
        val inputQuad = Transform.toNormalized<Analysis>(work).map(quad)
        // Support is clamped because the counted range is rounded outward to whole steps and can
        // slightly exceed the segment length.
        return DetectorResult(inputQuad, bestSupport.toFloat().coerceIn(0f, 1f))
    }

    /**
     * t is the position along the line, measured from the foot of the perpendicular p0 = rho *
     * (nx, ny); prefix[k] counts the supported steps with index below k.
     */
    class LineProfile(
        private val line: Line,
        private val tMin: Int,
        private val prefix: IntArray,
    ) {
        private val p0x = line.rho * line.nx
        private val p0y = line.rho * line.ny

        fun support(a: Point<Analysis>, b: Point<Analysis>): Double {
            // Projects each corner onto the line direction (-ny, nx) to get its t.
            val t1 = (a.x - p0x) * (-line.ny) + (a.y - p0y) * line.nx
            val t2 = (b.x - p0x) * (-line.ny) + (b.y - p0y) * line.nx
            val length = abs(t2 - t1)
            // Segments under 2 pixels score zero instead of dividing by a tiny length.
            if (length < 2.0) return 0.0
            // For t1 = 10.2 and t2 = 50.7, steps 10 to 50 are counted and divided by 40.5;
            // clamping lets corners beyond the diagonal read the ends of the table.
            val start = (floor(min(t1, t2)).toInt() - tMin).coerceIn(0, prefix.size - 1)
            val end = (ceil(max(t1, t2)).toInt() - tMin).coerceIn(0, prefix.size - 1)
            return (prefix[end] - prefix[start]) / length
        }
    }

    /**
     * Row-major arrays of size w * h; border pixels stay zero.
     */
    class Gradients(val w: Int, val h: Int, val gx: FloatArray, val gy: FloatArray, val mag: FloatArray)
    /**
     * Normal form x * nx + y * ny = rho, with rho possibly negative; horizontal means the normal
     * is nearer the y axis, and ties at 45 degrees count as horizontal.
     */
    class Line(val thetaDeg: Int, val rho: Double, val votes: Int) {
        val nx = cos(Math.PI * thetaDeg / 180.0)
        val ny = sin(Math.PI * thetaDeg / 180.0)
        val horizontal: Boolean get() = abs(ny) >= abs(nx)
    }

    /**
     * The group keeps the descending vote order of houghLines, so take gives the strongest lines;
     * the outermost lines at both ends are added so faint page borders survive, and the set drops
     * repeats while keeping order.
     */
    private fun candidates(group: List<Line>, work: ImageSize): List<Line> {
        val reference = group.firstOrNull() ?: return group
        val cx = work.width / 2.0
        val cy = work.height / 2.0
        // Signed distance of the line from the work-image centre, negated when its normal opposes
        // the reference so the whole family sorts along one axis.
        fun offset(line: Line): Double = sign(line, reference) * (line.rho - (line.nx * cx + line.ny * cy))
        val outer = group.sortedWith(compareBy(::offset))
        return LinkedHashSet<Line>().apply {
            addAll(group.take(config.strongestPerGroup))
            addAll(outer.take(config.outermostPerSide))
            addAll(outer.takeLast(config.outermostPerSide))
        }.toList()
    }

    private fun sign(l: Line, ref: Line): Int = if (l.nx * ref.nx + l.ny * ref.ny >= 0) 1 else -1

    /**
     * Solves the two normal-form equations by Cramer's rule; a determinant near zero means
     * parallel lines.
     */
    private fun intersect(a: Line, b: Line): Point<Analysis>? {
        val det = a.nx * b.ny - a.ny * b.nx
        if (abs(det) < 1e-6) return null
        return Point(
            (a.rho * b.ny - a.ny * b.rho) / det,
            (a.nx * b.rho - a.rho * b.nx) / det,
        )
    }

    private fun profile(line: Line, g: Gradients, threshold: Float, diagonal: Double): LineProfile {
        // Any image point on the line lies within one diagonal of the origin and thus of the foot
        // point, so t from -diagonal to diagonal covers it.
        val tMin = -ceil(diagonal).toInt()
        val tMax = ceil(diagonal).toInt()
        // One leading zero plus one entry per step.
        val prefix = IntArray(tMax - tMin + 2)
        val dx = -line.ny
        val dy = line.nx
        val px = line.rho * line.nx
        val py = line.rho * line.ny
        for (index in 0..(tMax - tMin)) {
            val t = tMin + index
            val bx = px + t * dx
            val by = py + t * dy
            var supported = 0
            // Samples the step and one pixel on each side along the normal to tolerate rounding of
            // rho and theta.
            for (offset in -1..1) {
                val x = floor(bx + offset * line.nx).toInt()
                val y = floor(by + offset * line.ny).toInt()
                if (x !in 1 until g.w - 1 || y !in 1 until g.h - 1) continue
                val i = y * g.w + x
                if (g.mag[i] < threshold) continue
                // Below 0.5 the gradient lies within 30 degrees of the line's normal, so it
                // crosses the line rather than running along it.
                val tangent = abs(dx * g.gx[i] + dy * g.gy[i]) / g.mag[i]
                if (tangent < 0.5) {
                    supported = 1
                    break
                }
            }
            prefix[index + 1] = prefix[index] + supported
        }
        return LineProfile(line, tMin, prefix)
    }

    private fun gradients(lum: Plane): Gradients {
        val w = lum.width
        val h = lum.height
        val gx = FloatArray(w * h)
        val gy = FloatArray(gx.size)
        val mag = FloatArray(gx.size)
        val d = lum.data
        // Sobel on interior pixels; dividing by 8 turns a sharp step of 40 into a magnitude of 20.
        for (y in 1 until h - 1) {
            for (x in 1 until w - 1) {
                val i = y * w + x
                val sx = (d[i - w + 1] + 2 * d[i + 1] + d[i + w + 1]) -
                    (d[i - w - 1] + 2 * d[i - 1] + d[i + w - 1])
                val sy = (d[i + w - 1] + 2 * d[i + w] + d[i + w + 1]) -
                    (d[i - w - 1] + 2 * d[i - w] + d[i - w + 1])
                gx[i] = sx / 8
                gy[i] = sy / 8
                mag[i] = sqrt(gx[i] * gx[i] + gy[i] * gy[i])
            }
        }
        return Gradients(w, h, gx, gy, mag)
    }

    private fun houghLines(g: Gradients, threshold: Float, work: ImageSize): List<Line> {
        val diagonal = work.diagonal
        // Rho is shifted by the diagonal so negative distances index from zero.
        val maxRho = (2 * diagonal).roundToInt()
        val accumulator = IntArray(180 * (maxRho + 1))
        val cosTable = DoubleArray(180) { cos(Math.PI * it / 180.0) }
        val sinTable = DoubleArray(180) { sin(Math.PI * it / 180.0) }
        val spread = config.voteSpreadDeg
        for (y in 1 until g.h - 1) for (x in 1 until g.w - 1) {
            val i = y * g.w + x
            if (g.mag[i] < threshold) continue
            // The gradient is normal to the edge, so its angle folded into 0..179 gives theta;
            // floorMod below also maps a rounded 180 to 0.
            val dominant = Math.toDegrees(atan2(g.gy[i].toDouble(), g.gx[i].toDouble())).roundToInt()
            val theta = if (dominant < 0) dominant + 180 else dominant
            // With the default spread, each edge pixel casts 11 votes around its gradient angle.
            for (offset in -spread..spread) {
                val a = Math.floorMod(theta + offset, 180)
                val rho = ((x + 0.5) * cosTable[a] + (y + 0.5) * sinTable[a] + diagonal).roundToInt()
                accumulator[a * (maxRho + 1) + rho]++
            }
        }

        // A 480x270 work image needs max(10, 41) = 41 votes.
        val votesThreshold = maxOf(10, (0.15 * min(work.width, work.height)).roundToInt())
        val peaks = mutableListOf<Line>()
        // Peaks are local maxima along rho only; the first and last rho bins are skipped so both
        // neighbours exist.
        for (a in 0 until 180) for (r in 1 until maxRho) {
            val votes = accumulator[a * (maxRho + 1) + r]
            if (votes >= votesThreshold &&
                votes >= accumulator[a * (maxRho + 1) + r - 1] &&
                votes >= accumulator[a * (maxRho + 1) + r + 1]
            ) peaks.add(Line(a, r - diagonal, votes))
        }
        peaks.sortByDescending { it.votes }
        val suppressed = mutableListOf<Line>()
        val rhoWindow = config.peakMergeFraction * diagonal
        // Greedy suppression: the strongest peaks are examined first, so each kept line beats
        // every later near-duplicate.
        for (line in peaks) {
            val duplicate = suppressed.any { kept ->
                val delta = abs(line.thetaDeg - kept.thetaDeg)
                // Angles near 0 and 179 are almost the same line with its normal reversed, so
                // their rho values are compared by sum; theta 2, rho 100 and theta 178, rho -99
                // merge.
                val oppositeSign = delta > 90
                min(delta, 180 - delta) <= config.peakMergeDeg && if (oppositeSign) {
                    abs(line.rho + kept.rho) <= rhoWindow
                } else {
                    abs(line.rho - kept.rho) <= rhoWindow
                }
            }
            if (!duplicate) suppressed.add(line)
            // Caps the kept lines at MAX_LINES, which bounds the candidate lists and the quad
            // search.
            if (suppressed.size >= MAX_LINES) break
        }
        return suppressed
    }

    companion object {
        private const val MAX_LINES = 96
    }
}
