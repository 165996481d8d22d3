/*
 * Converts a shape from the recognition library into a RecognisedShapes value that the editor can
 * place. generateTransformFromRecognisedShape dispatches on the shape's name to one private
 * generator per kind. Each generator takes the recognised centre, shifts it by the offset between
 * the editor container and the zoom view, flips y against height, and divides by the zoom scale.
 * It then subtracts half the scaled size to get the top-left corner, and brings any rotation into
 * [0, 360). Arc is the exception: it keeps the stroke's points as scribble data and uses a default
 * Transform.
 */
package com.zoho.shapes.editor.container.scribbleContainer.shapeRecognition

import app.recognition.ShapeType

import bridge.ArcShape
import bridge.CircleShape
import bridge.EllipseShape
import bridge.CurveResult
import bridge.RectangleShape
import bridge.SquareShape
import bridge.GenericShape

import android.graphics.PointF

import com.library.shaperecognition.models.Shape
import com.zoho.common.DimensionProtos
import com.zoho.common.PositionProtos
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer.CustomPointF
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer.CustomPointF.PointType
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer.ScribbleMode
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer.ScribbledData
import com.zoho.shapes.util.MathUtil

import kotlin.math.atan2
import kotlin.math.max

object ShapeRecognitionUtil {

    /**
     * Reads the first three fit points. The longest side becomes the base, so the width is the
     * base length, the height is the apex's distance from the base, and the rotation follows the
     * base's direction.
     */
    private fun generateTransformForTriangle(triangle: GenericShape,height:Int, editorContainerLocation: IntArray,
                                     zoomViewLocation: IntArray, scaleX:Float): RecognisedShapes.Triangle {


        var d1: PointF = triangle.fitPoints.get(0) as PointF
        var d2: PointF = triangle.fitPoints.get(1) as PointF
        var v: PointF = triangle.fitPoints.get(2) as PointF
        val firstLineLength = MathUtil.distanceBetweenPoints(d1, d2)
        val secondLineLength = MathUtil.distanceBetweenPoints(d2, v)
        val thirdLineLength = MathUtil.distanceBetweenPoints(v, d1)

        /** Consider the longest side as the base line
         * swap the points such that the first two points are always the points of the base line
         * and the last point is the vertex of the triangle.
        */
        if(firstLineLength >= secondLineLength && firstLineLength >= thirdLineLength){
            // The first side is already the base line.
        } else if(secondLineLength >= firstLineLength && secondLineLength >= thirdLineLength){
            // Each also receiver is read before its nested assignment runs, so (d1, d2, v) becomes
            // (old d2, old v, old d1) and the old second side becomes the base.
            v = d1.also{ d1 = d2.also{ d2 = v}}
        } else {
            // Here (d1, d2, v) becomes (old v, old d1, old d2), so the old third side v–d1 becomes
            // the base.
            v = d2.also{ d2 = d1.also{ d1 = v}}
        }


        val mid = MathUtil.getMidPoint(d1, d2)
        val triangleHeight = MathUtil.getPerpendicularDistance(v, d1, d2)
        // After the swap the longest side is d1–d2, so this equals the base length.
        val width = max(firstLineLength, max(secondLineLength, thirdLineLength))
        val vertices = MathUtil.getEquiDistancePointsPerpendicularToTheLine(d1, d2, mid, triangleHeight)
        val lineFromD1ToD2 = MathUtil.getLineFunction(vertices[0], d1, d2)
        val lineFromD3ToD1 = MathUtil.getLineFunction(v, d1, d2)
        // Of the two candidates, this keeps the one whose getLineFunction value has the same sign
        // as v's; a zero or negative product picks vertices[1]. The point halfway between it and
        // mid is then used as the shape's centre.
        var m = if ((lineFromD1ToD2 * lineFromD3ToD1) > 0) vertices[0] else vertices[1]
        m = MathUtil.getMidPoint(m, mid)
        // Centre of the shape relative to the zoom view, used to derive its top-left position.
        val posX = ((m.x - (editorContainerLocation[0] - zoomViewLocation[0])) / scaleX)
        // The y value is taken as height minus screen y before the offset and the scale are
        // applied.
        val posY =  ((height - m.y - (editorContainerLocation[1] - zoomViewLocation[1])) / scaleX)
        val xAxis = v.x.toDouble() - d1.x.toDouble()
        val yAxis = v.y.toDouble() - d1.y.toDouble()

        val angle1 = atan2(yAxis, xAxis)
        val or = d2
        val pv: PointF = or
        val xAxis1 = pv.x.toDouble() - d1.x.toDouble()
        val yAxis1 = pv.y.toDouble() - d1.y.toDouble()

        // This is the direction of the base from d1 to d2. For example, d1=(0,0) and d2=(0,10)
        // give 90 degrees, which makes rotate 270.
        val angle = atan2(yAxis1, xAxis1)
        val degreeAngle = Math.toDegrees(angle)

        val transform = TransformProtos.Transform.newBuilder().apply {
            pos = PositionProtos.Position.newBuilder().apply {
                // posX is already in scaled units, so the half-width is scaled as well. With posX
                // 100, width 40 and scaleX 2, left is 90.
                left = PointF(posX, posY).x - width / scaleX / 2
                top = PointF(posX, posY).y - triangleHeight / scaleX / 2
            }.build()
            dim = DimensionProtos.Dimension.newBuilder().apply {
                this.width = width / scaleX
                this.height = triangleHeight / scaleX
            }.build()

            // The rotation is 360 minus the base angle, normalised and truncated to an Int;
            // rotAngle copies the same value.
            rotate = roundAngleToDefaultRange(360 - degreeAngle).toInt()
            rotAngle = rotate

        }.build()

        val vertexFromIntersectionP = MathUtil.getEquiDistancePointsPerpendicularToTheLine(d1, d2, d1, triangleHeight)

        // As with m, this keeps the candidate whose line value has the same sign as v's.
        val interSectionP = if ((MathUtil.getLineFunction(v, d1, d2) * MathUtil.getLineFunction(vertexFromIntersectionP[0], d1, d2)) > 0) {
            vertexFromIntersectionP[0]
        } else {
            vertexFromIntersectionP[1]
        }
        val pvdis1 = MathUtil.distanceBetweenPoints(interSectionP, v)
        // The single modifier is this distance over the base length: a distance of 3 on a base of
        // 10 gives 0.3.
        val widthRatio = pvdis1 / width

        val mf = listOf(widthRatio)
        return RecognisedShapes.Triangle(transform, mf)
    }

    /**
     * Uses the recogniser's width, height, centre and angle directly. Only the centre needs
     * converting, and the top-left corner comes from subtracting half the scaled size.
     */
    private fun generateTransformForRectangle(rectangle: RectangleShape, height:Int,editorContainerLocation: IntArray,
                                              zoomViewLocation: IntArray, scaleX:Float): RecognisedShapes.Rect {

        val w = rectangle.width / scaleX
        val h = rectangle.height / scaleX

        val centerPoint = rectangle.center

        var angle = 360-rectangle.angle


        val left = (centerPoint.x - (editorContainerLocation[0] - zoomViewLocation[0])) / scaleX
        // Example: centre (300, 200), height 1000, container offset from the zoom view (20, 40)
        // and scaleX 2 give left (300-20)/2 = 140 and top (1000-200-40)/2 = 380.
        val top =  ((height - centerPoint.y - (editorContainerLocation[1] - zoomViewLocation[1])) / scaleX)

        val centerPoint1 = PointF(left, top)

        val transform = TransformProtos.Transform.newBuilder().apply {
            pos = PositionProtos.Position.newBuilder().apply {
                this.left = (centerPoint1.x - w / 2).toFloat()
                this.top = (centerPoint1.y - h / 2).toFloat()
            }.build()
            dim = DimensionProtos.Dimension.newBuilder().apply {
                width = w.toFloat()
                this.height = h.toFloat()
            }.build()
            // The angle may fall outside [0, 360). For example, rectangle.angle 400 gives -40,
            // which is normalised to 320.
            rotate = roundAngleToDefaultRange(angle).toInt()
            rotAngle = rotate
        }.build()
        return RecognisedShapes.Rect(transform)
    }

    /**
     * Follows the rectangle path, using the side for both width and height, so the result is also
     * a Rect.
     */
    private fun generateTransformForSquare(square: SquareShape, height:Int, editorContainerLocation: IntArray,
                                           zoomViewLocation: IntArray, scaleX:Float):RecognisedShapes.Rect{

        val squareWidth = square.side/scaleX
        val center = square.center

        val left = (center.x-(editorContainerLocation[0]- zoomViewLocation[0]))/scaleX
        val top = ((height - center.y - (editorContainerLocation[1] -  zoomViewLocation[1]))/scaleX)
        val centerPoint1 = PointF(left, top)

        val transform = TransformProtos.Transform.newBuilder().apply {
            pos = PositionProtos.Position.newBuilder().apply {
               this.left =  (centerPoint1.x -  squareWidth/2).toFloat()
                this.top = (centerPoint1.y - squareWidth/2).toFloat()
            }.build()
           dim = DimensionProtos.Dimension.newBuilder().apply {
                width = squareWidth.toFloat()
                this.height = squareWidth.toFloat()
            }.build()
            rotate = roundAngleToDefaultRange(360-square.angle).toInt()
            rotAngle = rotate

        }.build()

        return RecognisedShapes.Rect(transform)
    }


     /**
      * Reads only the first two fit points. The line is stored as its bounding box with rotate 0,
      * and the drawing direction is carried by the two flip flags instead of a rotation.
      */
     private  fun generateTransformForLine(line: CurveResult,height:Int, editorContainerLocation: IntArray,
     zoomViewLocation: IntArray, scaleX:Float): RecognisedShapes.Line {

         var flipH = false
         var flipV = false

         // Flip vertically when the first point lies above the second.
         if(line.fitPoints.get(0).y < line.fitPoints.get(1).y) flipV = true

         // Flip horizontally when the line is drawn from right to left.
          if(line.fitPoints.get(1).x < line.fitPoints.get(0).x) flipH = true


         val left = (line.center.x - (editorContainerLocation[0] - zoomViewLocation[0])) / scaleX
         val top =  ((height - line.center.y - (editorContainerLocation[1] - zoomViewLocation[1])) / scaleX)
         val centerPoint = PointF(left, top)

         val shapeWidth = Math.abs(line.fitPoints.get(0).x - line.fitPoints.get(1).x)/scaleX
         // Absolute deltas keep the box non-negative. Points (10,50) and (40,20) at scaleX 1 give
         // a 30 by 30 box with neither flag set.
         val shapeHeight = Math.abs(line.fitPoints.get(1).y- line.fitPoints.get(0).y)/scaleX


         val transform = TransformProtos.Transform.newBuilder().apply {
             pos = PositionProtos.Position.newBuilder().apply {
                 this.left = centerPoint.x.toFloat() -  shapeWidth/2
                 this.top = centerPoint.y.toFloat() -  shapeHeight/2
             }.build()
             dim = DimensionProtos.Dimension.newBuilder().apply {
                 width = shapeWidth.toFloat()
                 this.height = shapeHeight.toFloat()
             }.build()

             fliph = flipH
             flipv = flipV
             rotate = 0
            rotAngle = rotate
         }.build()

        return RecognisedShapes.Line(transform)
    }

    /**
     * ellipse.width and ellipse.height are used as full extents and become the box size after
     * scaling, unlike the circle path, which doubles its radius.
     */
    private fun generateTransformForEllipse(ellipse: EllipseShape, height:Int, editorContainerLocation: IntArray,
                                            zoomViewLocation: IntArray, scaleX:Float): RecognisedShapes.Oval {


        val centerPoint = ellipse.center

        val minorRad = ellipse.width/scaleX
        val majorRad = ellipse.height/scaleX
        val left = (centerPoint.x - (editorContainerLocation[0] - zoomViewLocation[0])) / scaleX
        val top =  ((height - centerPoint.y - (editorContainerLocation[1] - zoomViewLocation[1])) / scaleX)
        val centerPoint1 = PointF(left, top)

        var angle = 360-ellipse.angle

        val transform = TransformProtos.Transform.newBuilder().apply {

            pos = PositionProtos.Position.newBuilder().apply {
                this.left = (centerPoint1.x -  minorRad/2).toFloat()
                this.top = (centerPoint1.y -  majorRad/2).toFloat()
            }.build()
            dim = DimensionProtos.Dimension.newBuilder().apply {
                width = minorRad.toFloat()
                this.height = majorRad.toFloat()
            }.build()
            rotate = roundAngleToDefaultRange(angle).toInt()
            rotAngle = rotate
        }.build()
        return RecognisedShapes.Oval(transform)
    }

    private fun generateTransformForCircle(circle: CircleShape, height:Int, editorContainerLocation: IntArray,
                                           zoomViewLocation: IntArray, scaleX:Float):RecognisedShapes.Oval{


        // This is the diameter in editor units: radius 30 at scaleX 2 gives 30. The rotation stays
        // 0.
        val radius = circle.radius*2/scaleX
        val centerPoint = circle.center
        val left = (centerPoint.x-(editorContainerLocation[0]- zoomViewLocation[0]))/scaleX
        val top = ((height - centerPoint.y - (editorContainerLocation[1] -  zoomViewLocation[1]))/scaleX)
        val centerPoint1 = PointF(left, top)

        val transform = TransformProtos.Transform.newBuilder().apply {
            pos = PositionProtos.Position.newBuilder().apply {
                this.left =  (centerPoint1.x -  radius/2).toFloat()
                this.top =  (centerPoint1.y -  radius/2).toFloat()
            }.build()
            dim = DimensionProtos.Dimension.newBuilder().apply {
                width = radius.toFloat()
                this.height = radius.toFloat()
            }.build()
            rotate = 0
            rotAngle = rotate
        }.build()
        return RecognisedShapes.Oval(transform)
    }

    /**
     * Keeps the stroke as points instead of a box. Each fit point's y becomes height minus y, with
     * no container offset or zoom scale applied, and the Transform is left as the default
     * instance.
     */
    private fun generateTransformForArc(arc: ArcShape,height:Int):RecognisedShapes.Arc{

        val scribbleData = ScribbledData(mode = ScribbleMode.NormalScribbleMode())

        // At least one fit point is needed, or get(0) throws. With exactly two points, the range
        // 1..0 is empty, so only FIRST and LAST are added; with one point, that point is added as
        // both.
        scribbleData.add(CustomPointF(X = arc.fitPoints.get(0).x , Y = height - arc.fitPoints.get(0).y, type = PointType.FIRST))


        for(i in 1 .. arc.fitPoints.size-2){
            scribbleData.add(CustomPointF(X = arc.fitPoints.get(i).x ,
                                            Y = height - arc.fitPoints.get(i).y,
                                            type = PointType.INTERMEDIATE))
        }
        scribbleData.add(CustomPointF(X = arc.fitPoints.get(arc.fitPoints.size - 1).x,
                                        Y = height - arc.fitPoints.get(arc.fitPoints.size - 1).y,
                                        type = PointType.LAST))

        return RecognisedShapes.Arc(TransformProtos.Transform.getDefaultInstance(), scribbleData)
    }

    /**
     * Brings a finite angle into [0, 360). For example, 370 gives 10 and -30 gives -30 % 360 + 360
     * = 330. -720 gives -0.0 + 360 = 360, which one more call turns into 0.
     */
    private fun roundAngleToDefaultRange(rotation: Double): Double {
        return when {
            rotation < 360 && rotation >= 0 -> rotation
            rotation >= 360 -> roundAngleToDefaultRange(rotation % 360)
            else -> roundAngleToDefaultRange(rotation % 360 + 360)
        }
    }

      /**
       * Each branch casts shape to the type its generator expects, so shape.name must match the
       * shape's runtime class or the cast throws ClassCastException. Names with no branch throw
       * NotImplementedError. zoomScale becomes each generator's scaleX, while Arc uses only
       * height.
       */
      internal fun generateTransformFromRecognisedShape(
        shape: Shape,
        height: Int,
        editorContainerLocation: IntArray,   // editor's position
        zoomViewLocation: IntArray,          // zoom view position
        zoomScale: Float
    ): RecognisedShapes {
        return when (shape.name) {
            ShapeType.Line -> generateTransformForLine(
                shape as CurveResult,
                height,
                editorContainerLocation,
                zoomViewLocation,
                zoomScale
            )
            ShapeType.Ellipse -> generateTransformForEllipse(
                shape as EllipseShape,
                height,
                editorContainerLocation,
                zoomViewLocation,
                zoomScale
            )
            ShapeType.Circle -> generateTransformForCircle(
                shape as CircleShape,
                height,
                editorContainerLocation,
                zoomViewLocation,
                zoomScale
            )
            ShapeType.Rectangle -> generateTransformForRectangle(
                shape as RectangleShape,
                height,
                editorContainerLocation,
                zoomViewLocation,
                zoomScale
            )
            ShapeType.Square -> generateTransformForSquare(
                shape as SquareShape,
                height,
                editorContainerLocation,
                zoomViewLocation,
                zoomScale
            )
            ShapeType.Triangle -> generateTransformForTriangle(
                shape as GenericShape,
                height,
                editorContainerLocation,
                zoomViewLocation,
                zoomScale
            )
            ShapeType.Arc ->{
                generateTransformForArc(shape as ArcShape, height)
            }else -> throw NotImplementedError()
        }
    }
}
