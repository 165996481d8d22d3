/*
 * Turns a preprocessed stroke into a recognized shape type and then into fitted geometry for that
 * type. recognize feeds the landmarks to the classifier, takes the highest-scoring label as a
 * ShapeType and returns it with its score and the elapsed time. fitShape takes that
 * RecognitionResult with the raw points and routes by shape type: lines, round shapes, polygons,
 * stars, hearts, clouds, semicircles and arrows each get their own fitting path. Any type no
 * branch handles comes back as the raw stroke in a FreeformShape. The two calls share no state,
 * but fitShape relies on the shape type that recognize produced.
 */
package recognition

import android.content.Context
import android.graphics.PointF
import D.ArrowBuilder
import app.classifier.Landmark
import app.classifier.ShapeRecognizer as ShapeClassifier
import app.recognition.ShapeType
import com.library.shaperecognition.models.Arc
import com.library.shaperecognition.models.ArrowShape
import com.library.shaperecognition.models.FreeformShape
import com.library.shaperecognition.models.Line
import com.library.shaperecognition.models.RecognitionResult
import com.library.shaperecognition.models.Shape
import com.library.shaperecognition.models.StarShape
import app.fitting.CurveFitter
import app.fitting.GeometryUtils
import app.fitting.ShapeFitter
import api.jsonfactory.ShapeFittingHelper
import app.builder.ShapeFitter as PolygonFitter
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * ShapeRecognizer classifies strokes and builds fitted shapes for the recognized shape type.
 * Shape types: circle, line, ellipse, polygon, triangle, square, rectangle, etc.
 */
class ShapeRecognizer(context: Context) {
    /**
     * Stateful classifier: recognize must load the landmarks into it before asking it for scores,
     * so one instance should not serve two strokes at once.
     */
    val classifier = ShapeClassifier(context)

    /**
     * Returns the single best label, not the full score map; the confidence is the raw score the
     * classifier gave that label.
     */
    fun recognize(preprocessed: ArrayList<Landmark>): RecognitionResult {
        val results: MutableMap<String, Float>

        // measure recognition time
        val startTime = System.currentTimeMillis()

        // The timer starts before loading, so the elapsed time covers both landmark loading and
        // classification.
        classifier.loadLandmarks(preprocessed)

        results = classifier.recognize()
        // pick the most likely shape type
        val sorted = results.entries.maxByOrNull { it.value }!!
        // The map key must match a ShapeType constant name exactly, or valueOf throws
        // IllegalArgumentException; an empty score map has already thrown at the !! above. On tied
        // scores maxByOrNull keeps the first entry in iteration order.
        val shapeType = ShapeType.valueOf(sorted.key)
        val confidence = sorted.value

        // Wall-clock milliseconds, narrowed to Int for RecognitionResult.
        val elapsedTime = (System.currentTimeMillis() - startTime).toInt()

        return RecognitionResult(shapeType, confidence, elapsedTime)
    }

    /**
     * fitShape needs no classifier state, so it sits in the companion and can be called with any
     * stored RecognitionResult.
     */
    companion object {
        /**
         * Builds the fitted geometry for the type chosen by recognize. landmarks is only read for
         * arrow shapes, where their confidences are handed to ArrowBuilder.
         */
        fun fitShape(
            points: ArrayList<PointF>,
            landmarks: ArrayList<Landmark>,
            recognitionResult: RecognitionResult
        ): Shape? {
            // Branches are tried top to bottom, so a type listed in an earlier branch never
            // reaches the ordinal-range arrow branch further down.
            return when (recognitionResult.shapeType) {
                ShapeType.Line -> {
                    // The stroke's first and last points are passed as the line's end anchors; the
                    // result is whatever CurveFitter returns, without a cast to Line.
                    val line = CurveFitter(recognitionResult, points).fit(
                        mutableListOf(
                            points.first(),
                            points.last()
                        ), true
                    )
                    line
                }

                ShapeType.Arc, ShapeType.Circle, ShapeType.Ellipse -> {
                    // Arc, circle and ellipse share one fitter; the stroke's two end points are
                    // handed to cutShape, and the points list is copied into a new ArrayList
                    // first.
                    ShapeFitter(recognitionResult, points.toCollection(ArrayList()))
                        .cutShape(arrayListOf(points.first(), points.last()))
                }

                ShapeType.Triangle, ShapeType.Square, ShapeType.Rectangle,
                ShapeType.Pentagon, ShapeType.Hexagon, ShapeType.Parallelogram -> {

                    // Polygon builder shared by all polygon sub-branches; after the inner when,
                    // its centroid decides whether the fitted shape or a freeform fallback is
                    // returned.
                    val shapeFitterBuilder = PolygonFitter(
                        recognitionResult,
                        points.toCollection(ArrayList())
                    )
                    // Triangles and square/rectangle use their own paths; every other polygon type
                    // in this branch goes through the corner-rotation path under else.
                    val shape = when (recognitionResult.shapeType) {
                        ShapeType.Triangle -> {
                            // find triangle corners
                            val properties = ShapeFittingHelper.polygonProperties(
                                recognitionResult.shapeType,
                                points,
                                3
                            )
                            // determine which triangle configuration to use (based on angle at first corner)
                            val threePointsA =
                                GeometryUtils.angleAt(
                                    properties.corners[0],
                                    properties.corners[1],
                                    properties.corners[2]
                                )
                            // When the angle is at most 180, the corner order is flipped but the
                            // first corner stays put. Example: [c0, c1, c2] gives corners[0] = c0,
                            // the source array is reversed in place to [c2, c1, c0], and the loop
                            // fills [c0, c2, c1]. The in-place reverse also changes
                            // properties.corners.
                            val vertices = if (threePointsA <= 180) {
                                val originalCorners = properties.corners
                                val corners = Array(originalCorners.size) { PointF(0F, 0F) }
                                corners[0] = originalCorners[0] // first point
                                // reverse original corners except the starting corner (first corner)
                                originalCorners.reverse()
                                for (i in 1 until originalCorners.size) {
                                    corners[i] = originalCorners[i - 1]
                                }
                                corners
                            } else {
                                properties.corners
                            }
                            // close the outline with the first corner
                            val vertices2 = (vertices.toList() + vertices.first()).toCollection(
                                ArrayList()
                            )
                            // vertices2 repeats the first corner at the end, e.g. [c0, c2, c1,
                            // c0], so the builder receives a closed outline.
                            shapeFitterBuilder.buildShape(vertices2)
                        }

                        ShapeType.Square, ShapeType.Rectangle -> {
                            // Squares and rectangles skip corner detection here; the builder fits
                            // them straight from the raw points.
                            shapeFitterBuilder.fitShape(points)
                        }

                        else -> {
                            // handle more shape
                            val numberOfPoints: Int = when (recognitionResult.shapeType) {
                                // Corner count passed to polygonProperties and fitPolygon; any
                                // type that is neither pentagon nor hexagon falls back to 4
                                // corners.
                                ShapeType.Pentagon -> 5
                                ShapeType.Hexagon -> 6
                                else -> 4
                            }
                            // find shape corners
                            val properties = ShapeFittingHelper.polygonProperties(
                                recognitionResult.shapeType,
                                points,
                                numberOfPoints
                            )
                            // Width is the mean side length, e.g. sides summing to 400 over 4
                            // corners give 100; height is set equal, so the fitted polygon is
                            // regular.
                            shapeFitterBuilder.width =
                                (properties.sideLengths.sum() / numberOfPoints)
                            shapeFitterBuilder.height = shapeFitterBuilder.width
                            // corners points at properties.corners unless the rotations below
                            // replace it with a new array, so a later in-place reverse can change
                            // properties.corners.
                            var corners = properties.corners

                            // A pentagon's corner list is rotated to start at the corner with the
                            // largest y, a hexagon's at the corner with the smallest x; indexOf
                            // picks the first such corner on ties. Example: y values [5, 9, 2, 9,
                            // 1] rotate to start at index 1.
                            if (recognitionResult.shapeType == ShapeType.Pentagon) {
                                val index = corners.map { it.y }.indexOf(corners.maxOf { it.y })
                                corners =
                                    (corners.toList().subList(index, corners.size) + corners.toList()
                                        .subList(0, index)).toTypedArray()
                            } else if (recognitionResult.shapeType == ShapeType.Hexagon) {
                                val index = corners.map { it.x }.indexOf(corners.minOf { it.x })
                                corners =
                                    (corners.toList().subList(index, corners.size) + corners.toList()
                                        .subList(0, index)).toTypedArray()
                            }
                            // determine which configuration to use
                            //        a-------b       or     d-------c
                            //        |       |              |       |
                            //        d-------c              a-------b
                            val threePointsPolygon =
                                GeometryUtils.angleAt(corners[0], corners[1], corners[2])
                            // Same order flip as in the triangle branch: the first corner stays
                            // and the rest are reversed, e.g. [a, b, c, d] becomes [a, d, c, b].
                            val correctedCorners = if (threePointsPolygon <= 180) {
                                // create new correctedCorners array filled with starting point and adjusted point list
                                val originalCorners = corners
                                val newCorners = Array(originalCorners.size) { PointF(0F, 0F) }
                                newCorners[0] = originalCorners[0]
                                originalCorners.reverse()
                                for (i in 1 until originalCorners.size) {
                                    newCorners[i] = originalCorners[i - 1]
                                }
                                newCorners
                            } else {
                                corners
                            }

                            // The start angle passed to fitPolygon: 90 for a pentagon, 0 for the
                            // other types this path handles.
                            val angle: Int = when (recognitionResult.shapeType) {
                                ShapeType.Square -> 45
                                ShapeType.Pentagon -> 90
                                else -> 0
                            }
                            // The height is passed twice as both size arguments. The returned pair
                            // carries the fitted angle first and the point list to build from
                            // second.
                            val shapeData = ShapeFittingHelper.fitPolygon(
                                recognitionResult.shapeType,
                                properties.centroid,
                                correctedCorners,
                                angle,
                                numberOfPoints,
                                shapeFitterBuilder.height.toDouble(),
                                shapeFitterBuilder.height.toDouble()
                            )
                            // The fitted angle and centroid are stored on the builder before
                            // buildShape is called.
                            shapeFitterBuilder.angle = shapeData.first.toDouble()
                            shapeFitterBuilder.centroid = properties.centroid

                            shapeFitterBuilder.buildShape(shapeData.second)
                        }
                    }
                    // A NaN centroid coordinate makes the stroke fall back to its raw points as a
                    // FreeformShape instead of the fitted polygon.
                    return if (!shapeFitterBuilder.centroid.x.isNaN() && !shapeFitterBuilder.centroid.y.isNaN()) shape else FreeformShape(
                        points
                    )
                }

                ShapeType.StarOutlined, ShapeType.StarCrissCross, ShapeType.Heart, ShapeType.Cloud,
                ShapeType.Semicircle -> {
                    when (recognitionResult.shapeType) {
                        ShapeType.StarOutlined, ShapeType.StarCrissCross -> {
                            // find shape corners, side lengths and central point
                            val properties =
                                ShapeFittingHelper.polygonProperties(
                                    recognitionResult.shapeType,
                                    points,
                                    5
                                )
                            // The mean of the five detected side lengths serves as both radii for
                            // the star fit below.
                            val outerRadius: Double =
                                properties.sideLengths.sum() / properties.sideLengths.size
                            val corners = properties.corners
                            // The first value findGaps returns, truncated to Int, becomes the
                            // index the corner list is rotated to start at, e.g. 2 turns [c0..c4]
                            // into [c2, c3, c4, c0, c1].
                            val gaps = GeometryUtils.findGaps(corners.map { it.y }, true)
                            // rotate the corners so that they start at the first gap
                            val newCorners =
                                (corners.toCollection(ArrayList()).subList(
                                    gaps.first().toInt(),
                                    corners.size
                                ) +
                                        corners.toCollection(ArrayList())
                                            .subList(0, gaps.first().toInt()))
                                    .toMutableList()
                            // Worked example: corners [c0, c1, c2, c3, c4] are reversed to [c4,
                            // c3, c2, c1, c0], then the last entry is moved to the front, giving
                            // [c0, c4, c3, c2, c1]. The input is newCorners, not corners.
                            val correctedCorners: List<PointF> = if (GeometryUtils.angleAt(
                                    newCorners[0],
                                    newCorners[1],
                                    newCorners[2]
                                ) <= 180
                            ) {
                                // reversed() returns a new list, so newCorners itself is left
                                // unchanged.
                                val corners = newCorners.reversed().toCollection(ArrayList())
                                val corners2 =
                                    corners.subList(corners.size - 1, corners.size) +
                                            corners.subList(0, corners.size - 1)
                                corners2
                            } else
                                newCorners

                            // fit a shape to the corners
                            val shapeData = ShapeFittingHelper.fitPolygon(
                                recognitionResult.shapeType, properties.centroid,
                                correctedCorners.toTypedArray(), 180, 5, outerRadius, outerRadius
                            )
                            // The star keeps the fitted outline points together with the centroid
                            // from corner detection, not a centroid recomputed from the fit.
                            val shapeFitterBuilder = StarShape(
                                recognitionResult.shapeType,
                                shapeData.second,
                                properties.centroid
                            )
                            shapeFitterBuilder
                        }

                        ShapeType.Heart -> {
                            // Heart and cloud geometry is built entirely by GeometryUtils from the
                            // raw points.
                            GeometryUtils.buildHeart(points, recognitionResult)
                        }

                        ShapeType.Cloud -> {
                            GeometryUtils.buildCloud(points, recognitionResult)
                        }

                        ShapeType.Semicircle -> {
                            // Three corners are requested; their indices are sorted so consecutive
                            // entries bound stroke segments in drawing order.
                            val cornerData = ShapeFittingHelper.cornerIndices(3, points)
                            val sortedIndices = cornerData.second.sorted()
                            val fits = DoubleArray(sortedIndices.size)

                            for (i in sortedIndices.indices) {
                                val corner = sortedIndices[i]
                                // The last segment wraps around the stroke: from the last corner
                                // to the end, then from the start up to but not including the
                                // first corner. Example: 100 points with corners [10, 40, 70] give
                                // indices 70..99 followed by 0..9.
                                val semipoints = if (i == sortedIndices.lastIndex) {
                                    points.subList(corner, points.size).toMutableList() +
                                            points.subList(0, sortedIndices[0])
                                } else {
                                    points.subList(corner, sortedIndices[i + 1] + 1) +
                                            points.subList(corner, sortedIndices[i + 1] + 1)
                                }
                                // Only the c coefficient of each segment's line fit is kept, one
                                // per segment in corner order.
                                val lineFit = GeometryUtils.lineFit(semipoints.toCollection(ArrayList()))
                                fits[i] = lineFit.c
                            }

                            // The segment with the smallest c is taken as the base; longest holds
                            // its start corner and the next corner, wrapping to the first after
                            // the last.
                            var longStart = fits.indexOfFirst { it == fits.minOrNull() }
                            val longest =
                                Pair(
                                    sortedIndices[longStart],
                                    sortedIndices[(longStart + 1).mod(sortedIndices.size)]
                                )
                            // The corner before the base start, wrapping around; e.g. with 3
                            // corners and longStart 0, (0 - 1).mod(3) = 2. mod keeps the result
                            // non-negative.
                            val support = sortedIndices[(longStart - 1).mod(sortedIndices.size)]
                            val landmarks =
                                arrayOf(points[longest.first], points[longest.second])
                            // The two base corners are the ends of the diameter, so the radius is
                            // half their distance and the centroid is their midpoint.
                            val radius =
                                GeometryUtils.distance(landmarks[0], landmarks[1]) / 2
                            val centroid = ShapeFittingHelper.centroidOf(landmarks)
                            // find angle to offset, measured against a point to the right of the centroid
                            val offset0 =
                                Math.rint(
                                    GeometryUtils.angleAt(
                                        PointF(centroid.x + 10, centroid.y), centroid, landmarks[0]
                                    ).toDouble()
                                ).toInt()
                            val offset1 =
                                Math.rint(
                                    GeometryUtils.angleAt(
                                        PointF(centroid.x + 10, centroid.y), centroid, landmarks[1]
                                    ).toDouble()
                                ).toInt()
                            // Each offset is the rounded angle from a ray pointing to the right of
                            // the centroid to the given point. These whole degrees index the
                            // 360-point circle below.
                            val offsetSupport =
                                Math.rint(
                                    GeometryUtils.angleAt(
                                        PointF(centroid.x + 10, centroid.y), centroid, points[support]
                                    ).toDouble()
                                ).toInt()
                            // find circle points & rotate them so that the support offset comes first
                            val circlePoints =
                                (0 until 360).map {
                                    GeometryUtils.pointOnCircle(
                                        radius.toDouble(), radius.toDouble(), 0.0, centroid, it
                                    )
                                }
                            // One circle point per whole degree, re-based so index 0 is the
                            // support corner's degree; the offsets below then become positions
                            // counted from it.
                            val rotated = circlePoints.subList(offsetSupport, circlePoints.size) +
                                    circlePoints.subList(0, offsetSupport)
                            // Offsets of the two base corners relative to the support, brought
                            // into 0..359 by mod.
                            val relative0 = (offset0 - offsetSupport).mod(rotated.size)
                            val relative1 = (offset1 - offsetSupport).mod(rotated.size)

                            // Selects a run of circle points around the support, away from the
                            // base. Example: relative0 = 100, relative1 = 200 give size 260, x0 =
                            // -80, x1 = -40, ax1 = 240, ax0 = 60, so the run is rotated[240..359]
                            // plus rotated[0..59], 180 points. Swapping the two values takes the
                            // else branch and gives the same run.
                            var adjacent = if (relative0 < relative1) {
                                val size = rotated.size - (relative1 - relative0)
                                val x0 = ((rotated.size / 2) - size)
                                val ax1 = if (x0 % 2 == 1) {
                                    val x1: Int = x0 / 2
                                    (relative1 - x1 + 1).mod(rotated.size)
                                } else {
                                    val x1: Int = x0 / 2
                                    (relative1 - x1).mod(rotated.size)
                                }
                                val ax0: Int = (x0 / 2 + relative0) % rotated.size

                                (rotated.subList(ax1, rotated.size) + rotated.subList(0, ax0))
                            } else {
                                val size = rotated.size - (relative0 - relative1)
                                val x0 = (rotated.size / 2) - size
                                val ax1 = if (x0 % 2 == 1) {
                                    val x1 = x0 / 2
                                    (x1 + relative1 + 1).mod(rotated.size)
                                } else {
                                    val x1 = x0 / 2
                                    (x1 + relative1).mod(rotated.size)
                                }
                                val ax0 = (relative0 - (x0 / 2)).mod(rotated.size)

                                (rotated.subList(ax0, rotated.size) + rotated.subList(0, ax1))
                            }

                            // The middle of that run: in the example above, adjacent[90], which is
                            // rotated[330].
                            var middleValue = adjacent[adjacent.size / 2]
                            val angle =
                                GeometryUtils.angleAt(
                                    PointF(
                                        middleValue.x,
                                        middleValue.y
                                    ), centroid, PointF(centroid.x + 10, centroid.y)
                                )

                            // The half circle is generated from 180 to 359 degrees; the rotation
                            // derived here turns it toward the middle point. Example: angle 30
                            // gives rotDeg 300, so the points are rotated by 60 degrees converted
                            // to radians.
                            val rotDeg = (270 + angle) % 360
                            // generate new Shape
                            val shapePoints =
                                (180 until 360).map {
                                    GeometryUtils.pointOnCircle(
                                        radius.toDouble(), radius.toDouble(), 0.0,
                                        centroid, it
                                    )
                                }.toCollection(
                                    ArrayList()
                                )

                            // 180 arc points plus the repeated first one, 181 in all.
                            shapePoints.add(shapePoints[0]) // end shape with initial point to be a closed path

                            // rotate the half circle around the centroid
                            val shape = GeometryUtils.rotatePoints(
                                centroid, GeometryUtils.toRadians(360 - rotDeg), shapePoints.toTypedArray()
                            )

                            // The semicircle is returned as a FreeformShape with the diameter
                            // midpoint as its centroid.
                            FreeformShape(shape.toCollection(ArrayList()), centroid)
                        }

                        else -> {
                            FreeformShape(points)
                        }
                    }
                }

                // arrow shapes
                in ShapeType.values().toList().subList(7, 13) -> {
                    // The arrow branch matches the ShapeType constants at declaration positions 7
                    // through 12, so reordering the enum changes which types land here. The
                    // per-landmark confidences go to the builder with the points.
                    val arrowBuilder = ArrowBuilder(
                        recognitionResult,
                        points.toCollection(ArrayList()),
                        landmarks.map { it.confidence }.toList()
                    )
                    // The three line-arrow types get a straight body; every other type in this
                    // branch is fitted with an arc body.
                    val headBox = listOf(
                        ShapeType.LineArrowHeadFirst,
                        ShapeType.LineArrowHeadLast,
                        ShapeType.LineArrowHeadDouble
                    ).contains(recognitionResult.shapeType)

                    // In both arrow paths findHeads is called first, and the body, head parts and
                    // combined point list are then filled in on the builder.
                    if (headBox) {
                        val bodyPoints = ArrayList<PointF>()

                        // find the corners that separate the heads from the body
                        val corners = arrowBuilder.findHeads()
                        // corners.first holds two stroke indices bounding the body; the head
                        // searches below measure against them.
                        val shapePoints = corners.first
                        // Defaults are the stroke's first and last index, kept on any side the
                        // builder reports no head for.
                        val socketIndices = arrayOf(0, points.lastIndex)
                        // Integer division: 11 points give 5, so each search covers 5 points.
                        val halfStrokeLength =
                            points.size / 2 // half of the stroke length

                        // find the point of the first half closest to the head corner and use it as the body start
                        if (arrowBuilder.headFirst) {
                            val distances = mutableListOf<Double>()
                            // Distances from the point at shapePoints[1] to each point in the
                            // first half; the index of the nearest one becomes the body start.
                            repeat(halfStrokeLength) {
                                distances.add(
                                    sqrt(
                                        (points[shapePoints[1]].x - points[it].x).pow(2)
                                                + (points[shapePoints[1]].y - points[it].y).pow(2)
                                    ).toDouble()
                                )
                            }
                            // indexOf finds the first position of the minimum, so ties resolve to
                            // the earlier point.
                            socketIndices[0] = distances.indexOf(distances.minOrNull()!!)
                        }
                        // the same for the last point
                        if (arrowBuilder.headLast) {
                            val distances = mutableListOf<Double>()
                            // Same search over the second half against the point at
                            // shapePoints[0]; indices here are counted from halfStrokeLength.
                            repeat(halfStrokeLength) {
                                distances.add(
                                    sqrt(
                                        (points[shapePoints[0]].x - points[halfStrokeLength + it].x).pow(
                                            2
                                        )
                                                + (points[shapePoints[0]].y - points[halfStrokeLength + it].y).pow(
                                            2
                                        )
                                    ).toDouble()
                                )
                            }
                            // Converts back to a stroke index: with 10 points, half is 5, and a
                            // minimum at position 2 gives socket index 7.
                            socketIndices[1] = distances.indexOf(distances.minOrNull()!!) + halfStrokeLength
                        }

                        // obtain drawn body points & include start and end point of body
                        val bodyPoints2 =
                            points.subList(corners.first[0], corners.first[1] + 1)
                                .toCollection(ArrayList()) as ArrayList
                        // assemble start and end point of body, do not include head points
                        val bodyEnds = arrayListOf(points[socketIndices[0]], points[socketIndices[1]])
                        // assemble and fit body points to form a line (curveFitter)
                        val line = CurveFitter(recognitionResult, bodyPoints2)
                            .fit(bodyEnds, false) as Line
                        // The cast throws ClassCastException if CurveFitter returns anything but a
                        // Line. The fitted points, not the raw stroke, become the body the heads
                        // attach to.
                        arrowBuilder.body = line

                        // attach the arrow heads to the body
                        when (recognitionResult.shapeType) {
                            // A double-headed arrow gets one head at each end, built from the two
                            // outermost body points, so the body needs at least two points.
                            ShapeType.LineArrowHeadDouble -> {
                                val body = line.points
                                // arrowHead receives the inner point first and the end point
                                // second.
                                val startHead = ArrowBuilder.arrowHead(
                                    body[1],
                                    body[0]
                                )
                                val endHead = ArrowBuilder.arrowHead(
                                    body[body.lastIndex - 1],
                                    body[body.lastIndex]
                                )
                                arrowBuilder.arrowParts.add(startHead)
                                arrowBuilder.arrowParts.add(endHead)
                                bodyPoints.addAll(startHead)
                                bodyPoints.addAll(body)
                                bodyPoints.addAll(endHead)
                            }

                            else -> {
                                // The head goes on whichever fitted end lies nearer the stroke's
                                // start or end point; on equal distance the last end wins.
                                // bodyPoints lists head and body in drawing order.
                                val strokeStart = if (recognitionResult.shapeType == ShapeType.LineArrowHeadFirst)
                                    bodyPoints2.first() else bodyPoints2.last()
                                val body = line.points
                                if (GeometryUtils.distance(
                                        strokeStart,
                                        body.first()
                                    ) < GeometryUtils.distance(strokeStart, body.last())
                                ) {
                                    val head =
                                        ArrowBuilder.arrowHead(
                                            body[1],
                                            body[0]
                                        )
                                    arrowBuilder.arrowParts.add(head)
                                    bodyPoints.addAll(head)
                                    bodyPoints.addAll(body)
                                } else {
                                    val head =
                                        ArrowBuilder.arrowHead(
                                            body[body.lastIndex - 1],
                                            body[body.lastIndex]
                                        )
                                    arrowBuilder.arrowParts.add(head)
                                    bodyPoints.addAll(body)
                                    bodyPoints.addAll(head)
                                }
                            }
                        }

                        // This arrow is built from the builder's recognitionResult, while the arc
                        // arrow below uses the recognitionResult passed in.
                        val result = arrowBuilder.recognitionResult
                        ArrowShape(
                            result.confidence,
                            result.elapsedMillis,
                            bodyPoints,
                            arrowBuilder.arrowParts,
                            arrowBuilder.body,
                            result.shapeType
                        )
                    } else {

                        // cut the arc body between the detected corners
                        val corners = arrowBuilder.findHeads()
                        // The arc body is cut from the body-range indices in corners.first;
                        // corners.second supplies the two corner points used as the cut ends.
                        val arrowShapePoints = points.subList(corners.first[0], corners.first[1] + 1)
                        val arrowCornerPoints = arrayListOf(points[corners.second[0]], points[corners.second[1]])
                        val arc =
                            ShapeFitter(recognitionResult, arrowShapePoints.toCollection(ArrayList()))
                                .cutShape(arrowCornerPoints) as Arc
                        // The cast throws ClassCastException if cutShape returns something other
                        // than an Arc.
                        arrowBuilder.body = arc

                        val bodyPoints = ArrayList<PointF>()

                        when (recognitionResult.shapeType) {
                            // As with the line arrow, each head is built from the end point and
                            // its neighbour, so the arc must have at least two points.
                            ShapeType.ArcArrowHeadDouble -> {
                                val shapePoints = arc.points
                                val startHead = ArrowBuilder.arrowHead(
                                    shapePoints[1],
                                    shapePoints[0]
                                )

                                val endHeadPos = shapePoints[shapePoints.lastIndex - 1]
                                val endHead =
                                    ArrowBuilder.arrowHead(endHeadPos, shapePoints.last())
                                arrowBuilder.arrowParts.add(startHead)
                                arrowBuilder.arrowParts.add(endHead)
                                bodyPoints.addAll(startHead)
                                bodyPoints.addAll(shapePoints)
                                bodyPoints.addAll(endHead)
                            }

                            else -> {
                                // Same nearest-end rule as the line arrow, measured against the
                                // start or end of the cut stroke segment rather than of the fitted
                                // arc.
                                val strokeStart = if (recognitionResult.shapeType == ShapeType.ArcArrowHeadFirst)
                                    arrowShapePoints.first() else arrowShapePoints.last()
                                val shapePoints = arc.points
                                if (GeometryUtils.distance(
                                        strokeStart,
                                        shapePoints.first()
                                    ) < GeometryUtils.distance(strokeStart, shapePoints.last())
                                ) {
                                    val head =
                                        ArrowBuilder.arrowHead(
                                            shapePoints[1],
                                            shapePoints[0]
                                        )
                                    arrowBuilder.arrowParts.add(head)
                                    bodyPoints.addAll(head)
                                    bodyPoints.addAll(shapePoints)
                                } else {
                                    val headPoint =
                                        shapePoints[shapePoints.lastIndex - 1]
                                    val head =
                                        ArrowBuilder.arrowHead(headPoint, shapePoints.last())
                                    arrowBuilder.arrowParts.add(head)
                                    bodyPoints.addAll(shapePoints)
                                    bodyPoints.addAll(head)
                                }
                            }
                        }

                        // Arc arrows carry the confidence and timing of the recognitionResult
                        // passed in.
                        ArrowShape(
                            recognitionResult.confidence,
                            recognitionResult.elapsedMillis,
                            bodyPoints,
                            arrowBuilder.arrowParts,
                            arrowBuilder.body,
                            recognitionResult.shapeType
                        )
                    }
                }

                else -> {
                    // Every type not handled above is returned as the unfitted stroke.
                    FreeformShape(points)
                }
            }
        }
    }
}
