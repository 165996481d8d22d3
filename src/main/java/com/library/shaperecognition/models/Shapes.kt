package com.library.shaperecognition.models

import android.graphics.PointF
import app.recognition.ShapeType

/** A stroke kept as drawn. */
class FreeformShape(val points: ArrayList<PointF>, val centroid: PointF? = null) : Shape() {
    override fun getName() = ShapeType.FreeForm
    override fun getAnnotationPoints() = points
}

/** A straight line through its points. */
open class Line(val points: ArrayList<PointF>) : Shape() {
    override fun getName() = ShapeType.Line
    override fun getAnnotationPoints() = points
}

/** A fitted straight line: its end points, centre and angle. */
class CurveResult(val angle: Double, val center: PointF, val fitPoints: ArrayList<PointF>) : Line(fitPoints)

/** An arc through its points. */
open class Arc(val points: ArrayList<PointF>) : Shape() {
    override fun getName() = ShapeType.Arc
    override fun getAnnotationPoints() = points
}

class CircleShape(val radius: Double, val center: PointF, val fitPoints: ArrayList<PointF>) : Shape() {
    override fun getName() = ShapeType.Circle
    override fun getAnnotationPoints() = fitPoints
}

/** An ellipse; width and height are its diameters, angle its rotation. */
class EllipseShape(
    val fitPoints: ArrayList<PointF>,
    val width: Double,
    val height: Double,
    val center: PointF,
    val angle: Double
) : Shape() {
    override fun getName() = ShapeType.Ellipse
    override fun getAnnotationPoints() = fitPoints
}

/** A fitted arc: its points, centre and the angle of its ellipse. */
class ArcShape(val angle: Double, val center: PointF, val fitPoints: ArrayList<PointF>) : Arc(fitPoints)

class RectangleShape(
    val points: ArrayList<PointF>,
    val height: Double,
    val width: Double,
    val center: PointF,
    val angle: Double
) : Shape() {
    override fun getName() = ShapeType.Rectangle
    override fun getAnnotationPoints() = points
}

class SquareShape(val points: ArrayList<PointF>, val side: Double, val center: PointF, val angle: Double) : Shape() {
    override fun getName() = ShapeType.Square
    override fun getAnnotationPoints() = points
}

class ParallelogramShape(val points: ArrayList<PointF>, val center: PointF, val ctrlPoint: PointF) : Shape() {
    override fun getName() = ShapeType.Parallelogram
    override fun getAnnotationPoints() = points
}

class HexagonShape(val points: ArrayList<PointF>, val center: PointF) : Shape() {
    override fun getName() = ShapeType.Hexagon
    override fun getAnnotationPoints() = points
}

class RhombusShape(val points: ArrayList<PointF>, val center: PointF, val sides: Int) : Shape() {
    override fun getName() = ShapeType.Rhombus
    override fun getAnnotationPoints() = points
}

/** A polygon given by its corner points (the triangle case). */
class GenericShape(val fitPoints: ArrayList<PointF>, val centroid: PointF?) : Shape() {
    override fun getName() = ShapeType.Triangle
    override fun getAnnotationPoints() = fitPoints
}

class PentagonShape(val points: ArrayList<PointF>, val center: PointF) : Shape() {
    override fun getName() = ShapeType.Pentagon
    override fun getAnnotationPoints() = points
}

/** A star of the given type through its outline points. */
class StarShape(val type: ShapeType, val points: ArrayList<PointF>, val centroid: PointF) : Shape() {
    override fun getName() = type
    override fun getAnnotationPoints() = points
}

/** A closed outline of the given type (heart, cloud) about its centroid. */
class OutlineShape(val type: ShapeType, val points: ArrayList<PointF>, val centroid: PointF) : Shape() {
    override fun getName() = type
    override fun getAnnotationPoints() = points
}

/**
 * An arrow: the path of body and heads in drawing order, each head on its own, and the fitted
 * body (a line or an arc).
 */
class ArrowShape(
    val confidence: Float,
    val elapsedMillis: Int,
    val points: ArrayList<PointF>,
    val heads: List<List<PointF>>,
    val body: Shape?,
    val type: ShapeType
) : Shape() {
    override fun getName() = type
    override fun getAnnotationPoints() = points
}
