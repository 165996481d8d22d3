package api.jsonfactory

import android.graphics.PointF
import app.builder.PolygonProperties
import app.fitting.GeometryUtils
import app.recognition.ShapeType
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Corner finding and polygon fitting for recognized strokes. A stroke of a closed shape is read as
 * a ring; angles are in degrees, measured on the y-down canvas.
 */
object ShapeFittingHelper {
    /**
     * The indices of the [count] sharpest turns of the stroke, in stroke order, with their points.
     * Each turn is measured between the neighbours a few samples away, and a corner keeps the
     * samples next to it from being taken as corners too.
     */
    @JvmStatic
    fun cornerIndices(count: Int, points: List<PointF>): Pair<List<PointF>, List<Int>> {
        val size = points.size
        val reach = maxOf(1, size / (4 * count))
        val sharpness = DoubleArray(size) { i ->
            val angle = GeometryUtils.angleAt(points[(i - reach).mod(size)], points[i], points[(i + reach) % size])
            abs(180.0 - angle)
        }
        val spacing = maxOf(1, size / (2 * count))
        val chosen = ArrayList<Int>()
        for (i in sharpness.indices.sortedByDescending { sharpness[it] }) {
            if (chosen.size == count) break
            if (chosen.none { minOf(abs(it - i), size - abs(it - i)) < spacing }) chosen.add(i)
        }
        val indices = chosen.sorted()
        return Pair(indices.map { points[it] }, indices)
    }

    /** The mean point. */
    @JvmStatic
    fun centroidOf(points: Array<PointF>): PointF =
        PointF(points.map { it.x }.average().toFloat(), points.map { it.y }.average().toFloat())

    /** The mean point (for two points, their midpoint). */
    @JvmStatic
    fun midpoint(points: Array<PointF>): PointF = centroidOf(points)

    /** The [count] corners of the stroke in stroke order, their centroid and the side lengths round the ring. */
    @JvmStatic
    fun polygonProperties(type: ShapeType, points: List<PointF>, count: Int): PolygonProperties {
        val corners = cornerIndices(count, points).first.toTypedArray()
        val sides = Array(corners.size) { GeometryUtils.distance(corners[it], corners[(it + 1) % corners.size]) }
        return PolygonProperties(corners, centroidOf(corners), sides)
    }

    @JvmStatic
    fun computeProperties(type: ShapeType, points: List<PointF>, count: Int): PolygonProperties =
        polygonProperties(type, points, count)

    /**
     * A [width] × [height] rectangle about [centroid], turned to the direction of the side from
     * corner [start] to the next. Returns that angle, the closed outline and the four corners.
     */
    @JvmStatic
    fun calculateCorners(
        type: ShapeType,
        centroid: PointF,
        corners: Array<PointF>,
        start: Int,
        count: Int,
        width: Double,
        height: Double
    ): Triple<Double, List<PointF>, Array<PointF>> {
        val from = corners[start % corners.size]
        val to = corners[(start + 1) % corners.size]
        val angle = (Math.toDegrees(atan2((to.y - from.y).toDouble(), (to.x - from.x).toDouble())) + 360.0) % 360.0
        val w = width / 2
        val h = height / 2
        val box = arrayOf(
            PointF((centroid.x - w).toFloat(), (centroid.y - h).toFloat()),
            PointF((centroid.x + w).toFloat(), (centroid.y - h).toFloat()),
            PointF((centroid.x + w).toFloat(), (centroid.y + h).toFloat()),
            PointF((centroid.x - w).toFloat(), (centroid.y + h).toFloat())
        )
        val turned = GeometryUtils.rotatePoints(centroid, angle, box)
        return Triple(angle, turned.toList() + turned.first(), turned)
    }

    /**
     * A regular polygon (or star) of [count] points on the ellipse of radii [rx], [ry] about
     * [centroid]. Its first point starts at [baseAngle] and the whole is turned so that it points
     * where the first drawn corner does. Returns the turn and the closed outline.
     */
    @JvmStatic
    fun fitPolygon(
        type: ShapeType,
        centroid: PointF,
        corners: Array<PointF>,
        baseAngle: Int,
        count: Int,
        rx: Double,
        ry: Double
    ): Pair<Double, ArrayList<PointF>> {
        val first = corners[0]
        val drawn = Math.toDegrees(atan2((first.y - centroid.y).toDouble(), (first.x - centroid.x).toDouble()))
        val turn = ((drawn - baseAngle) % 360.0 + 360.0) % 360.0
        val step = 360.0 / count
        fun vertex(degrees: Double, scale: Double) = PointF(
            (centroid.x + scale * rx * cos((degrees + turn) * PI / 180)).toFloat(),
            (centroid.y + scale * ry * sin((degrees + turn) * PI / 180)).toFloat()
        )
        val outline = ArrayList<PointF>()
        when (type) {
            // Outer tips alternate with the inner corners of a regular star (inner radius 0.382).
            ShapeType.StarOutlined -> for (k in 0 until count) {
                outline.add(vertex(baseAngle + k * step, 1.0))
                outline.add(vertex(baseAngle + k * step + step / 2, sin(PI / 10) / sin(7 * PI / 10)))
            }
            // The tips joined every second one, as a star is drawn in one line.
            ShapeType.StarCrissCross -> for (k in 0 until count) outline.add(vertex(baseAngle + (2 * k % count) * step, 1.0))
            else -> for (k in 0 until count) outline.add(vertex(baseAngle + k * step, 1.0))
        }
        outline.add(PointF(outline[0].x, outline[0].y))
        return Pair(turn, outline)
    }
}
