/*
 * Fits a recognized outline to a shape. fitShape gets corners, centroid and side lengths from
 * ShapeFittingHelper and may switch the type to Rhombus. It then derives size, rotation and center
 * and hands the regenerated points to buildShape. Results live in mutable fields, so buildShape
 * depends on fitShape having run first; called alone, it sees the zero defaults.
 */
package app.builder

import android.graphics.PointF
import android.util.Log
import api.jsonfactory.ShapeFittingHelper
import app.fitting.GeometryUtils
import app.recognition.ShapeType
import com.library.shaperecognition.models.GenericShape
import com.library.shaperecognition.models.HexagonShape
import com.library.shaperecognition.models.ParallelogramShape
import com.library.shaperecognition.models.PentagonShape
import com.library.shaperecognition.models.RecognitionResult as RecognitionResult2
import com.library.shaperecognition.models.RectangleShape
import com.library.shaperecognition.models.RhombusShape
import com.library.shaperecognition.models.SquareShape
import com.library.shaperecognition.models.Shape
import kotlin.math.max
import kotlin.math.min

class ShapeFitter(private val recognitionResult: RecognitionResult2, private val points: List<PointF>) {

    /**
     * Starts as the recognized type, but fitShape may overwrite it with Rhombus. buildShape picks
     * the shape class from this field.
     */
    private var shapeType = recognitionResult.shapeType
    var width  = 0.0
    var height = 0.0
    var angle  = 0.0
    var centroid = PointF(0f, 0f)
    private var ctrlPoint = PointF(0f, 0f)

    fun fitShape(pts: ArrayList<PointF>): Shape {
        val shapeProps = ShapeFittingHelper.computeProperties(recognitionResult.shapeType, pts, 4)
        centroid = shapeProps.centroid
        // Opposite sides are averaged, so the list needs at least four entries. For example, sides
        // 10, 8, 12, 8 give avgWidth 11 and avgHeight 8.
        val avgWidth =  (shapeProps.sideLengths[0] + shapeProps.sideLengths[2]) / 2
        val avgHeight = (shapeProps.sideLengths[1] + shapeProps.sideLengths[3]) / 2
        // Near-equal averages turn any type into a Rhombus. For example, 11 and 8 give a ratio of
        // 0.73 and keep the type, while 10 and 9 give 0.9 and switch it.
        if ( min(avgWidth, avgHeight) / max(avgWidth, avgHeight) > 0.80 ) {
            shapeType = ShapeType.Rhombus
        }
        val cnt = shapeProps.corners
        val cAngle = GeometryUtils.angleAt(cnt[0],cnt[1],cnt[2])
        // When angleAt reports 180 or less at the second corner, the corner array is reversed in
        // place. This changes the order that calculateCorners receives.
        if(cAngle <= 180){
            cnt.reverse()
        }
        var (newAngle,newPoints,newCorners) = ShapeFittingHelper.calculateCorners(shapeType, centroid, cnt, 0, 4, avgWidth, avgHeight)
        when (shapeType) {
            ShapeType.Parallelogram -> {
                // Width and height are the axis-aligned extents of the fitted corners. The
                // non-null assertions throw if no corners came back.
                val minX = newCorners.minOfOrNull { it.x }!!
                val maxX = newCorners.maxOfOrNull { it.x }!!
                val minY = newCorners.minOfOrNull { it.y }!!
                val maxY = newCorners.maxOfOrNull { it.y }!!
                val tAngle = GeometryUtils.angleAt(newCorners[1], newCorners[0], newCorners.last() )
                val newHeight = (maxY - minY).toDouble()
                val newWidth  = (maxX - minX).toDouble()
                // The control point is the first corner when the angle there, between the second
                // and last corners, is 90 or more. Otherwise it is the second corner.
                val cPoint = if (tAngle >= 90.0) newCorners.first() else newCorners[1]
                width = newWidth
                height = newHeight
                ctrlPoint = cPoint
            }

            ShapeType.Rhombus -> {
                val minX =      newCorners.minOfOrNull { it.x }!!
                val maxX =      newCorners.maxOfOrNull { it.x }!!
                val minY =      newCorners.minOfOrNull { it.y }!!
                val maxY =      newCorners.maxOfOrNull { it.y }!!
                val tAngle =    GeometryUtils.angleAt(newCorners[1], newCorners[0], newCorners.last() )
                val flip =      if (tAngle >= 90.0) true else false
                // midWidth is the midpoint of the bounding-box diagonal, which is the box center.
                // midHeight is the midpoint of the box edge at maxX.
                val midWidth =  ShapeFittingHelper.midpoint(arrayOf(PointF(minX, minY), PointF(maxX, maxY)))
                val midHeight = ShapeFittingHelper.midpoint(arrayOf(PointF(maxX, minY), PointF(maxX, maxY)))
                // angle2 is the angle at the box center between that edge midpoint and the corner
                // (maxX, maxY).
                val angle2 = GeometryUtils.angleAt(midHeight, midWidth, PointF(maxX, maxY))
                Log.d("CanvasView", "theta: " + angle2)

                // Rotate the corners around the bounding-box center to measure the extent
                val rCorners    = GeometryUtils.rotate(midWidth, angle2, newCorners)
                val X           = rCorners.minOfOrNull { it.x }!!
                val XX          = rCorners.maxOfOrNull { it.x }!!
                val Y =         rCorners.minOfOrNull { it.y }!!
                val YY =        rCorners.maxOfOrNull { it.y }!!
                // The rotated y extent goes into newW and the x extent into newH. The flip branch
                // below decides which one becomes width.
                val newW = (YY - Y).toDouble()
                val newH = (XX - X).toDouble()

                // flip repeats the 90-degree test at the first corner. It swaps the extents and
                // subtracts angle2; otherwise angle2 is added.
                if (flip){
                    width  = newH
                    height = newW
                    newAngle = newAngle - angle2
                }
                else {
                    width  = newW
                    height = newH
                    newAngle = newAngle + angle2
                }
                // Wraps the angle into the range 0 to 360. For example, -30 becomes 330 and 370
                // becomes 10.
                newAngle = (newAngle + 360.0) % 360.0
                // A rhombus is centered on its bounding-box center, not on the computed centroid.
                centroid = midWidth
            }

            else -> {
                width = avgWidth
                height = avgHeight
            }
        }
        angle = newAngle
        // The points returned by calculateCorners, not the input pts, become the shape's outline.
        return buildShape(newPoints.toCollection(ArrayList()))
    }

    /**
     * Reads the fields filled by fitShape. Types without a case here fall back to GenericShape.
     */
    fun buildShape(pts: ArrayList<PointF>): Shape {
        return when (shapeType) {
            ShapeType.Rectangle -> RectangleShape(
                points = pts,
                height = height,
                width  = width,
                center = centroid!!,
                angle  = angle
            )
            ShapeType.Square -> {
                SquareShape(
                    points = pts,
                    side   = height,
                    center = centroid!!,
                    angle  = angle
                )
            }
            ShapeType.Parallelogram -> {
                ParallelogramShape(
                    points = pts,
                    center = centroid!!,
                    ctrlPoint = ctrlPoint!!
                )
            }
            ShapeType.Pentagon -> {
                PentagonShape (
                    points = pts,
                    center = centroid!!,
                )
            }
            ShapeType.Hexagon -> {
                HexagonShape (
                    points = pts,
                    center = centroid!!
                )
            }
            ShapeType.Rhombus -> {
                RhombusShape(
                    points = pts,
                    center = centroid!!,
                    sides = 1
                )
            }
            else -> GenericShape(pts, centroid)
        }
    }
}
