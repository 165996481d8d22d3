package app.fitting

import android.graphics.PointF
import app.classifier.Landmark
import com.library.shaperecognition.fitting.Utils
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/** The least-squares line y = slope·x + intercept through a set of points. */
class LineFit(val slope: Double, val intercept: Double)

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
        return LineFit(slope, meanY - slope * meanX)
    }
}
