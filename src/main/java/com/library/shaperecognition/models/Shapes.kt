package com.library.shaperecognition.models

import android.graphics.PointF
import app.recognition.ShapeType

/** A stroke kept as drawn. */
class FreeformShape(val points: ArrayList<PointF>, val centroid: PointF? = null) : Shape() {
    override fun getName() = ShapeType.FreeForm
    override fun getAnnotationPoints() = points
}

/** A straight line through its fitted end points. */
class CurveResult(val angle: Float, val center: PointF, val fitPoints: ArrayList<PointF>) : Shape() {
    override fun getName() = ShapeType.Line
    override fun getAnnotationPoints() = fitPoints
}

class CircleShape(val radius: Float, val center: PointF, val fitPoints: ArrayList<PointF>) : Shape() {
    override fun getName() = ShapeType.Circle
    override fun getAnnotationPoints() = fitPoints
}

/** An ellipse; width and height are its diameters, angle its rotation. */
class EllipseShape(
    val fitPoints: ArrayList<PointF>,
    val width: Float,
    val height: Float,
    val center: PointF,
    val angle: Float
) : Shape() {
    override fun getName() = ShapeType.Ellipse
    override fun getAnnotationPoints() = fitPoints
}

class ArcShape(val angle: Float, val center: PointF, val fitPoints: ArrayList<PointF>) : Shape() {
    override fun getName() = ShapeType.Arc
    override fun getAnnotationPoints() = fitPoints
}

class RectangleShape(
    val points: ArrayList<PointF>,
    val height: Float,
    val width: Float,
    val center: PointF,
    val angle: Float
) : Shape() {
    override fun getName() = ShapeType.Rectangle
    override fun getAnnotationPoints() = points
}

class SquareShape(val points: ArrayList<PointF>, val side: Float, val center: PointF, val angle: Float) : Shape() {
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
