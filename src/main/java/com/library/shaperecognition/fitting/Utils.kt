/*
 * Converts drawn stroke points into model input, and holds geometry helpers for the same points.
 * preprocess scales a point list so its longer side spans 256 units centred on the origin. It then
 * gives each point a feature made of its coordinates and a turning value taken from the angle at
 * that point. normalise must run before computeFeatures, and both are private, so callers reach
 * them only through preprocess.
 */
package com.library.shaperecognition.fitting

import android.graphics.PointF
import com.library.shaperecognition.interpreter.InputFeatures
import org.apache.commons.math3.linear.MatrixUtils
import org.apache.commons.math3.linear.RealVector
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class Utils {

    companion object {
        /**
         * An empty list throws, because normalise reads min and max through !!.
         */
        fun preprocess(points: List<PointF>): ArrayList<InputFeatures> {
            val utils = Utils()
            val newPoints = utils.normalise(points)
            return utils.computeFeatures(newPoints)
        }


        fun argMin(array: List<Float>): Int {
            // Returns the first index of the smallest value. An empty list gives -1, since
            // minOrNull is null and indexOf(null) finds nothing.
            return array.indexOf(array.minOrNull())
        }

        fun argMax(array: List<Double>): Int {
            return array.indexOf(array.maxOrNull())
        }

        fun onesVector(size: Int): RealVector {
            val vectorVals = Array(size) { 1.0 }.toDoubleArray()
            return MatrixUtils.createRealVector(vectorVals)
        }

        fun zerosMat(rowSize: Int, colSize: Int): Array<DoubleArray> {
            val row = Array(colSize) { 0.0 }.toDoubleArray()
            // Each row is a separate copy, so writing into one row leaves the others at zero.
            return Array(rowSize) { row.copyOf() }
        }

        fun findAngle(a: PointF, b: PointF, c: PointF): Double {
            // Measures the angle at b from ray b→a to ray b→c, in degrees, folded into (0, 360].
            // For example, a=(1,0), b=(0,0), c=(0,1) gives 90; swapping a and c gives -90, which
            // becomes 270. A straight line gives 180.
            var angle = (atan2((c.y - b.y).toDouble(), (c.x - b.x).toDouble())
                .toFloat() - atan2((a.y - b.y).toDouble(), (a.x - b.x).toDouble())
                .toFloat()) * 180 / PI
            if (angle <= 0) angle += 360
            return angle
        }

        /**
         * Uses the standard 2D rotation about center and returns new points, leaving the input
         * unchanged. For example, center (0,0), angle 90 and point (1,0) give about (0,1).
         */
        fun rotatePoints(center: PointF, angle: Double, points: List<PointF>): ArrayList<PointF> {
            val newPoints = ArrayList<PointF>()
            for (p in points) {
                val temp_point = PointF(0f, 0f)
                val point = PointF(0f, 0f)
                temp_point.x = p.x - center.x
                temp_point.y = p.y - center.y
                point.x = (temp_point.x * cos(PI * angle / 180) - temp_point.y * sin(PI * angle / 180)).toFloat()
                point.y = (temp_point.y * cos(PI * angle / 180) + temp_point.x * sin(PI * angle / 180)).toFloat()
                point.x += center.x
                point.y += center.y
                newPoints.add(point)
            }
            return newPoints
        }

        /**
         * Shifts the points in place and returns the same list. If the stroke pokes below 0 it is
         * moved to start at 0; otherwise, if it passes width or height, its far edge is moved onto
         * that limit. For example, x from -5 to 20 with width 10 becomes 0 to 25, so a stroke
         * wider than the box still overflows.
         */
        fun fitToBoundary(points: ArrayList<PointF>, width: Int, height: Int): ArrayList<PointF> {
            val xValues: MutableList<Float> = ArrayList(10)
            for (p in points)
                xValues.add(p.x)
            val xVals = xValues.toFloatArray()

            val yValues: MutableList<Float> = ArrayList(10)
            for (p in points)
                yValues.add(p.y)
            val yVals = yValues.toFloatArray()

            val xMin = xVals.minOrNull()!!
            val xMax = xVals.maxOrNull()!!
            val yMin = yVals.minOrNull()!!
            val yMax = yVals.maxOrNull()!!
            if (xMin < 0) {
                for (i in points.indices) {
                    points[i].x -= xMin
                }
            } else
                if (xMax > width) {
                    for (i in points.indices) {
                        points[i].x -= xMax - width
                    }
                }
            if (yMin < 0) {
                for (i in points.indices) {
                    points[i].y -= yMin
                }
            } else
                if (yMax > height) {
                    for (i in points.indices) {
                        points[i].y -= yMax - height
                    }
                }
            return points
        }

        fun euclideanDist(p1: PointF, p2: PointF): Float {
            return sqrt(
                (
                        (p2.x - p1.x).toDouble().pow(2).toFloat()
                                + (p2.y - p1.y).toDouble().pow(2).toFloat())
                    .toDouble()
            )
                .toFloat()
        }

        /**
         * Inserts the midpoint of each adjacent pair, so n points become 2n−1; for example,
         * (0,0),(2,2) becomes (0,0),(1,1),(2,2). The original PointF objects are reused, and an
         * empty list throws at last().
         */
        fun augmentation(points: List<PointF>): ArrayList<PointF> {
            val newPoints = ArrayList<PointF>()
            val pointsLen = points.size - 1
            for (i in 0 until pointsLen) {
                newPoints.add(points[i])
                val temp = PointF(0f, 0f)
                temp.x = (points[i].x + points[i + 1].x) / 2
                temp.y = (points[i].y + points[i + 1].y) / 2
                newPoints.add(temp)
            }

            newPoints.add(points.last())
            return newPoints
        }


        /**
         * Resamples the polyline to 64 points: the first, 62 inner samples and the last. The
         * samples are spaced distAvg = total length / 63 apart along the path. At least two points
         * are needed, because dists[0] is read.
         */
        fun interpolatePoints(points: List<PointF>): List<PointF> {
            val newPoints = ArrayList<PointF>()
            val interPointCount = 63
            val dists = ArrayList<Float>()
            for (i in 0 until points.size - 1) {
                dists.add(euclideanDist(points[i], points[i + 1]))
            }
            val distAvg = dists.sum() / interPointCount
            // distance still left on the current segment
            var dist: Float
            var i = 0
            var j = 1
            dist = dists[i]

            newPoints.add(points.first())

            var x = points[i].x
            var x2 = points[i + 1].x
            var y = points[i].y
            var y2 = points[i + 1].y

            while (j < interPointCount) {
                // move on to the segment holding the next point
                var covered = 0f
                // Skips whole segments until one can hold the next sample. For example, with
                // distAvg 5, 2 left on this segment and a next segment of 10, covered is 2, step
                // is 3 and ratio is 0.3.
                while (distAvg - covered > dist) {
                    i++
                    covered += dist
                    dist = dists[i]
                    x = points[i].x
                    x2 = points[i + 1].x
                    y = points[i].y
                    y2 = points[i + 1].y
                }
                val step = distAvg - covered
                val ratio = step / dist

                x =
                    x * (1 - ratio) + ratio * x2
                y =
                    (1 - ratio) * y + ratio * y2


                // The sample becomes the new start for interpolating toward x2,y2, which matches
                // dist now holding only the length beyond it.
                newPoints.add(PointF(x, y))
                dist -= step
                j++
            }
            newPoints.add(points.last())
            return newPoints
        }


        /**
         * Snaps angles within 10 degrees of horizontal to 0 and within 10 degrees of vertical to
         * 90. For example, 175 becomes 0, 265 becomes 90 and 45 stays 45. The bounds are
         * exclusive, so exactly 10 or 350 is returned unchanged.
         */
        fun alignAngle(theta: Double): Double {
            return when {
                theta > 350 || theta < 10 -> 0.0
                theta > 170 && theta < 190 -> 0.0
                theta > 80 && theta < 100 -> 90.toDouble()
                theta > 260 && theta < 280 -> 90.toDouble()
                else -> theta
            }
        }
    }

    /**
     * Scales the longer side to 256 and the shorter side in proportion, then centres the box on 0.
     * For example, x 0..100 and y 0..50 map to x -128..128 and y -64..64. An axis with zero range
     * maps to 0.
     */
    private fun normalise(points: List<PointF>): ArrayList<PointF> {
        val newPoints = ArrayList<PointF>()
        val allX = ArrayList<Float>()
        val allY = ArrayList<Float>()
        for (i in points) {
            allX.add(i.x)
            allY.add(i.y)
        }
        val minX = allX.minOrNull()!!
        val maxX = allX.maxOrNull()!!
        val minY = allY.minOrNull()!!
        val maxY = allY.maxOrNull()!!
        val xRange = maxX - minX
        val yRange = maxY - minY
        var x_scale: Double
        var y_scale: Double
        if (xRange > yRange) {
            x_scale = 256.0
            y_scale = yRange / xRange * 256.0
        } else {
            x_scale = xRange / yRange * 256.0
            y_scale = 256.0
        }
        for (i in points.indices) {
            val point = PointF(0f, 0f)
            point.x = if (xRange == 0f) 0f else
                ((points[i].x - minX) * x_scale / xRange - x_scale / 2).toFloat()
            point.y = if (yRange == 0f) 0f else
                ((points[i].y - minY) * y_scale / yRange - y_scale / 2).toFloat()
            newPoints.add(point)
        }
        return newPoints
    }

    /**
     * Endpoints get 0 and each inner point gets (angle − 180)², so a straight run scores 0 and a
     * 90 or 270 degree turn scores 8100. A one-point list yields the same point twice.
     */
    private fun computeFeatures(points: List<PointF>): ArrayList<InputFeatures> {
        val features = ArrayList<InputFeatures>()
        features.add(InputFeatures(points.first().x, points.first().y, 0f))
        for (i in 1 until points.size - 1) {
            val a = points[i - 1]
            val b = points[i]
            val c = points[i + 1]
            val angle = Math.abs(findAngle(a, b, c)).toFloat()
            val cos = (Math.abs(angle - 180f)).toDouble()
                .pow(2.0).toFloat()
            features.add(InputFeatures(points[i].x, points[i].y, cos))
        }
        features.add(InputFeatures(points.last().x, points.last().y, 0f))
        return features
    }

}
