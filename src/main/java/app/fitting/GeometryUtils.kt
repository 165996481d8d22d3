package app.fitting

import android.graphics.PointF
import app.classifier.Landmark
import com.library.shaperecognition.fitting.Utils
import com.library.shaperecognition.models.OutlineShape
import com.library.shaperecognition.models.RecognitionResult
import com.library.shaperecognition.models.Shape
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin

/**
 * The least-squares line y = slope·x + intercept through a set of points; [c] is the mean squared
 * distance of the points from it, so a straighter set has a smaller c.
 */
class LineFit(val slope: Double, val intercept: Double, val c: Double)

/**
 * Geometry of strokes for shape recognition and fitting. Angles are in degrees unless a name says
 * otherwise; most of it is the stroke utilities of the recognition library (Utils).
 */
object GeometryUtils {
    /** The angle at [b] from [a] round to [c], in degrees, 0 (exclusive) to 360. */
    @JvmStatic
    fun angleAt(a: PointF, b: PointF, c: PointF): Double = Utils.findAngle(a, b, c)

    /** The angle at [center] from [reference] round to [point], in degrees. */
    @JvmStatic
    fun angleBetween(reference: PointF, center: PointF, point: PointF): Double = Utils.findAngle(reference, center, point)

    @JvmStatic
    fun distance(p1: PointF, p2: PointF): Double = Utils.euclideanDist(p1, p2).toDouble()

    /** Adds the midpoint between each neighbouring pair. */
    @JvmStatic
    fun densify(points: Array<PointF>): ArrayList<PointF> = Utils.augmentation(points.toList())

    /** Rotates by [angle] degrees about [center]. */
    @JvmStatic
    fun rotatePoints(center: PointF, angle: Double, points: Array<PointF>): Array<PointF> =
        Utils.rotatePoints(center, angle, points.toList()).toTypedArray()

    @JvmStatic
    fun rotate(center: PointF, angle: Double, points: Array<PointF>): ArrayList<PointF> =
        Utils.rotatePoints(center, angle, points.toList())

    @JvmStatic
    fun rotate(center: PointF, angle: Double, points: List<PointF>): ArrayList<PointF> =
        Utils.rotatePoints(center, angle, points)

    /** Snaps an angle near the horizontal to 0 and near the vertical to 90. */
    @JvmStatic
    fun snapAngle(angle: Double): Double = Utils.alignAngle(angle)

    @JvmStatic
    fun toRadians(degrees: Double): Double = degrees * PI / 180

    /** The stroke resampled to 64 equally spaced points, the classifier's input length. */
    @JvmStatic
    fun cleanPoints(points: List<PointF>): ArrayList<PointF> = ArrayList(Utils.interpolatePoints(points))

    /** The classifier input rows of a stroke: scaled to 256, centred, with each point's turn. */
    @JvmStatic
    fun normalizePoints(points: List<PointF>): ArrayList<Landmark> = Utils.preprocess(points)

    /**
     * The point at parameter [degree] on the ellipse with semi-axes [a] and [b] about [center],
     * turned by [angle] degrees.
     */
    @JvmStatic
    fun ellipsePoint(a: Double, b: Double, angle: Double, center: PointF, degree: Int): PointF {
        val t = degree * PI / 180
        val turn = angle * PI / 180
        val x = a * cos(t)
        val y = b * sin(t)
        return PointF(
            (center.x + x * cos(turn) - y * sin(turn)).toFloat(),
            (center.y + x * sin(turn) + y * cos(turn)).toFloat()
        )
    }

    /** The point at [degree] on the circle or ellipse of radii [rx], [ry] about [center], turned by [rotation] degrees. */
    @JvmStatic
    fun pointOnCircle(rx: Double, ry: Double, rotation: Double, center: PointF, degree: Int): PointF =
        ellipsePoint(rx, ry, rotation, center, degree)

    /** The least-squares line through [points] (y on x); points all on one vertical give slope 0. */
    @JvmStatic
    fun fitLine(points: List<PointF>): LineFit {
        val n = points.size
        val meanX = points.sumOf { it.x.toDouble() } / n
        val meanY = points.sumOf { it.y.toDouble() } / n
        var sxy = 0.0
        var sxx = 0.0
        for (p in points) {
            sxy += (p.x - meanX) * (p.y - meanY)
            sxx += (p.x - meanX) * (p.x - meanX)
        }
        val slope = if (sxx == 0.0) 0.0 else sxy / sxx
        val intercept = meanY - slope * meanX
        val c = points.sumOf { (slope * it.x - it.y + intercept).pow(2) / (slope * slope + 1) } / n
        return LineFit(slope, intercept, c)
    }

    /** The least-squares line through a segment of a stroke, with its error [LineFit.c]. */
    @JvmStatic
    fun lineFit(points: ArrayList<PointF>): LineFit = fitLine(points)

    /**
     * The indices of the values that are lower ([minima]) or higher than both neighbours, the list
     * read as a ring; empty when no value stands out.
     */
    @JvmStatic
    fun findGaps(values: List<Float>, minima: Boolean): List<Int> = values.indices.filter { i ->
        val before = values[(i - 1).mod(values.size)]
        val after = values[(i + 1) % values.size]
        if (minima) values[i] < before && values[i] < after else values[i] > before && values[i] > after
    }

    /** A heart outline filling the stroke's bounding box. */
    @JvmStatic
    fun buildHeart(points: List<PointF>, result: RecognitionResult): Shape {
        // x = 16 sin³t, y = 13 cos t − 5 cos 2t − 2 cos 3t − cos 4t, flipped for a y-down canvas.
        val curve = (0 until 64).map {
            val t = 2 * PI * it / 64
            PointF(
                (16 * sin(t).pow(3)).toFloat(),
                (-(13 * cos(t) - 5 * cos(2 * t) - 2 * cos(3 * t) - cos(4 * t))).toFloat()
            )
        }
        return outlineInBox(points, curve, result)
    }

    /** A cloud outline (eight bumps round an ellipse) filling the stroke's bounding box. */
    @JvmStatic
    fun buildCloud(points: List<PointF>, result: RecognitionResult): Shape {
        val curve = (0 until 128).map {
            val t = 2 * PI * it / 128
            val bump = 0.8 + 0.2 * abs(sin(4 * t))
            PointF((bump * cos(t)).toFloat(), (bump * sin(t)).toFloat())
        }
        return outlineInBox(points, curve, result)
    }

    /** Scales [curve] into the bounding box of [points] and closes it. */
    private fun outlineInBox(points: List<PointF>, curve: List<PointF>, result: RecognitionResult): Shape {
        val minX = points.minOf { it.x }
        val maxX = points.maxOf { it.x }
        val minY = points.minOf { it.y }
        val maxY = points.maxOf { it.y }
        val cMinX = curve.minOf { it.x }
        val cMinY = curve.minOf { it.y }
        val scaleX = (maxX - minX) / (curve.maxOf { it.x } - cMinX)
        val scaleY = (maxY - minY) / (curve.maxOf { it.y } - cMinY)
        val outline = curve.mapTo(ArrayList()) { PointF(minX + (it.x - cMinX) * scaleX, minY + (it.y - cMinY) * scaleY) }
        outline.add(PointF(outline[0].x, outline[0].y))
        return OutlineShape(result.shapeType, outline, PointF((minX + maxX) / 2, (minY + maxY) / 2))
    }
}
