/*
 * Snaps a stroke's cut points onto a line fitted through the stroke points, then reports the
 * resulting segment's midpoint and orientation. fit projects the points and sets the shared center
 * and angle fields. It then calls finish, which may rotate and densify the points, and
 * createResult builds the result from those fields and the two end points.
 */
package app.fitting

import com.library.shaperecognition.models.CurveResult
import com.library.shaperecognition.models.RecognitionResult as RecognitionResult2
import android.graphics.PointF
import java.util.ArrayList
import kotlin.math.pow

class CurveFitter(recognitionResult: RecognitionResult2, val points: List<PointF>) {
    var angle = 0.0
    var center = PointF(0f, 0f)
    fun fit(cutPoints :List<PointF>, isMatch:Boolean) : CurveResult {

        var mutCutPoints = cutPoints.toTypedArray()
        //base line
        val baseLine = GeometryUtils.fitLine(points)
        // Each point becomes its foot on the line y = slope·x + intercept; e.g. slope 0 and
        // intercept 5 map (3, 7) to (3, 5).
        mutCutPoints = mutCutPoints.mapIndexed { index, p ->

            val x = p.x
            val y = p.y
            PointF(0f, 0f).apply {
                this.x =
                    ((-(-x - (baseLine.slope * y)) - (baseLine.slope * baseLine.intercept)) / ( 1+ (baseLine.slope).pow(2))).toFloat()
                this.y =
                    ((baseLine.slope * (x + (baseLine.slope * y)) + (baseLine.intercept)) / ( 1+ (baseLine.slope).pow(2))).toFloat()
            }
        }.toTypedArray()

        // Empty cutPoints makes first() throw NoSuchElementException.
        center = PointF((mutCutPoints.first().x + mutCutPoints.last().x)/2f, (mutCutPoints.first().y + mutCutPoints.last().y)/2f)
        GeometryUtils.distance(mutCutPoints.first(), mutCutPoints.last())
        angle = GeometryUtils.angleBetween(PointF(center.x + 10, center.y), center, mutCutPoints.first())
        val snapped = GeometryUtils.snapAngle(angle)
        if (snapped != angle){
            // angle now holds the correction, snapped minus measured, and that value is what
            // reaches the result.
            angle = snapped - angle
            return finish(isMatch, mutCutPoints, angle)
        }else{
            return finish(isMatch, mutCutPoints, null)
        }
    }



    private fun finish(isMatch:Boolean, mutCutPoints: Array<PointF>, rotation: Double?): CurveResult {
        return if (rotation!=null){
            val changedCent = GeometryUtils.rotatePoints(center, rotation, mutCutPoints)
            if (isMatch)return createResult( ArrayList(changedCent.toList()))
            else{
                var out = changedCent
                // Ending this loop relies on densify returning more points on each pass.
                while (out.size < 64){
                    out = GeometryUtils.densify(out).toTypedArray()
                }
                createResult( ArrayList(out.toList()))
            }
        }else{
            if (isMatch)return createResult( ArrayList(mutCutPoints.toList()))
            else{
                var out = mutCutPoints.toList().toTypedArray()
                while (out.size < 64){
                    out = GeometryUtils.densify(out).toTypedArray()
                }
                createResult( ArrayList(out.toList()))
            }
        }
    }
    fun createResult(points: ArrayList<PointF>):CurveResult{
        // Only the two end points are kept, alongside angle and center as fit left them.
        return CurveResult(angle, center, arrayListOf(points.first(), points.last()))
    }


}
