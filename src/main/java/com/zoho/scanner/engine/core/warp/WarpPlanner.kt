package com.zoho.scanner.engine.core.warp

import com.zoho.scanner.engine.core.geometry.Homography
import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.geometry.PagePx
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.StillPx
import com.zoho.scanner.engine.core.geometry.Transform
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

// Plans the output size and page-to-source homography for a detected quad. The aspect comes from
// the quad's perspective (with a known, estimated or prior focal length) when it agrees with the
// quad's edge-length ratio within MAX_PERSPECTIVE_CORRECTION, otherwise from the edge-length
// ratio; it is then clamped to [MIN_RATIO, MAX_RATIO].
object WarpPlanner {

    data class WarpPlan(val outputSize: ImageSize, val pageToSource: Transform<PagePx, StillPx>, val widthOverHeight: Double, val aspectSource: AspectSource)

    // Which estimate produced the emitted aspect.
    enum class AspectSource { PERSPECTIVE_KNOWN_FOCAL, PERSPECTIVE_ESTIMATED_FOCAL, PERSPECTIVE_PRIOR_FOCAL, EDGE_LENGTHS }

    // Focal estimate sanity bounds, relative to the image's long side.
    private const val MIN_FOCAL_FRACTION = 0.3
    private const val MAX_FOCAL_FRACTION = 3.0
    private const val PRIOR_FOCAL_FRACTION = 0.75
    private const val MAX_PERSPECTIVE_CORRECTION = 2.0
    private const val VANISHING_EPS = 1e-3

    // Clamp range for the emitted width/height ratio.
    private const val MAX_RATIO = 5.0
    private const val MIN_RATIO = 0.2

    // The perspective aspect is accepted only within a factor of MAX_PERSPECTIVE_CORRECTION of the edge ratio.
    private fun isPlausible(perspective: Double, edgeRatio: Double): Boolean = perspective / edgeRatio in MAX_PERSPECTIVE_CORRECTION.let { 1.0 / it..it }

    // Estimates the page's width/height from the quad's perspective, together with the focal
    // source used; null when the quad is degenerate or the result is not finite.
    internal fun estimateWidthOverHeight(q: Quad<StillPx>, image: ImageSize, focalLengthPx: Double? = null): Pair<Double, AspectSource>? {
        // Corners are expressed relative to the image centre, and the focal-length terms below are
        // measured from that origin.
        val cx = image.width / 2.0
        val cy = image.height / 2.0
        val tl = doubleArrayOf(q.tl.x - cx, q.tl.y - cy, 1.0)
        val tr = doubleArrayOf(q.tr.x - cx, q.tr.y - cy, 1.0)
        val bl = doubleArrayOf(q.bl.x - cx, q.bl.y - cy, 1.0)
        val br = doubleArrayOf(q.br.x - cx, q.br.y - cy, 1.0)
        val l1 = cross(tl, br) // line tl-br
        val l2 = cross(tr, br) // line tr-br
        val l3 = cross(bl, br) // line bl-br
        val denom1 = dot(l2, bl)
        val denom2 = dot(l3, tr)
        // A near-zero denominator means bl or tr lies on a line through br and another corner, so
        // the scale factors below are undefined.
        if (abs(denom1) < 1e-9 || abs(denom2) < 1e-9) return null
        val s1 = dot(l1, bl) / denom1
        val s2 = dot(l1, tr) / denom2
        // s1 and s2 rescale tr and bl against tl, giving primary along the top edge and secondary
        // along the left edge, with the third component carrying relative depth.
        val primary = doubleArrayOf(s1 * tr[0] - tl[0], s1 * tr[1] - tl[1], s1 - 1.0)
        val secondary = doubleArrayOf(s2 * bl[0] - tl[0], s2 * bl[1] - tl[1], s2 - 1.0)
        val focalFallback = image.longSide
        // Focal source: the given focal length first, then the vanishing-point estimate when it
        // lies within the sanity bounds, else the prior.
        val (estimatedFocalSq, aspectSource) = if (focalLengthPx != null && focalLengthPx > 0.0) (focalLengthPx * focalLengthPx) to AspectSource.PERSPECTIVE_KNOWN_FOCAL else {
            // Orthogonal edges give f² = -(x1x2 + y1y2) / (z1z2). A third component near zero
            // leaves f² unrecoverable, so NaN forces the prior.
            val vanishingProduct = if (abs(primary[2]) > VANISHING_EPS && abs(secondary[2]) > VANISHING_EPS) {
                -(primary[0] * secondary[0] + primary[1] * secondary[1]) / (primary[2] * secondary[2])
            } else {
                Double.NaN
            }
            // For a long side of 4000, the accepted focal length is 1200 to 12000 px and the prior
            // is 3000 px.
            val minFocalSq = (focalFallback * MIN_FOCAL_FRACTION) * (focalFallback * MIN_FOCAL_FRACTION)
            val maxFocalSq = (focalFallback * MAX_FOCAL_FRACTION) * (focalFallback * MAX_FOCAL_FRACTION)
            if (vanishingProduct.isFinite() && vanishingProduct in minFocalSq..maxFocalSq) vanishingProduct to AspectSource.PERSPECTIVE_ESTIMATED_FOCAL else (focalFallback * PRIOR_FOCAL_FRACTION) * (focalFallback * PRIOR_FOCAL_FRACTION) to AspectSource.PERSPECTIVE_PRIOR_FOCAL
        }
        val widthSq = (primary[0] * primary[0] + primary[1] * primary[1]) / estimatedFocalSq + primary[2] * primary[2]
        val heightSq = (secondary[0] * secondary[0] + secondary[1] * secondary[1]) / estimatedFocalSq + secondary[2] * secondary[2]
        if (widthSq <= 0.0 || heightSq <= 0.0) return null
        val widthOverHeight = sqrt(widthSq / heightSq)
        return if (widthOverHeight.isFinite()) widthOverHeight to aspectSource else null
    }
    fun plan(quad: Quad<StillPx>, source: ImageSize, maxLongSide: Int, focalLengthPx: Double? = null): WarpPlan {
        require(maxLongSide > 0) { "maxLongSide must be positive" }
        val ordered = Quad.ordered(quad.corners)

        val auto = estimateWidthOverHeight(ordered, source, focalLengthPx)
        // Mean top/bottom length over mean left/right length. The floor keeps a zero-height quad
        // from dividing by zero.
        val edgeRatio = ((ordered.topLength + ordered.bottomLength) / 2.0) / ((ordered.leftLength + ordered.rightLength) / 2.0).coerceAtLeast(1e-9)
        val (perspective, aspectSource) = if (auto != null && isPlausible(auto.first, edgeRatio)) auto else edgeRatio to AspectSource.EDGE_LENGTHS

        val widthOverHeight = perspective.coerceIn(MIN_RATIO, MAX_RATIO)
        // The long edge copies the longer edge of the matching pair, capped at maxLongSide. For
        // example, ratio 1.5, top 1800 and maxLongSide 1600 give 1600 x 1067.
        val (longEdge, shortEdge) = widthOverHeight.let { ratio ->
            val long = min(maxLongSide.toDouble(), if (ratio >= 1.0) max(ordered.topLength, ordered.bottomLength) else max(ordered.leftLength, ordered.rightLength)).coerceAtLeast(1.0)
            if (ratio >= 1.0) long to (long / ratio) else (long * ratio) to long
        }
        val widO = longEdge.roundToInt().coerceAtLeast(1)
        val heiO = shortEdge.roundToInt().coerceAtLeast(1)
        // Plane corners must pair index by index with ordered.corners, or the page comes out
        // mirrored or rotated.
        val plane = listOf(0.0 to 0.0, widO.toDouble() to 0.0, widO.toDouble() to heiO.toDouble(), 0.0 to heiO.toDouble())
        val toSource = ordered.corners.map { it.x to it.y }
        val homography = Homography.fromPoints(plane, toSource)
        return WarpPlan(ImageSize(widO, heiO), Transform(homography), widthOverHeight, aspectSource)
    }

    private fun cross(a: DoubleArray, b: DoubleArray): DoubleArray = doubleArrayOf(a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0])

    private fun dot(a: DoubleArray, b: DoubleArray): Double = a[0] * b[0] + a[1] * b[1] + a[2] * b[2]
}
