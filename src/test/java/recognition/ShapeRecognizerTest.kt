/*
 * Runs ShapeRecognizer.fitShape on synthetic strokes. Each call passes the raw points, the
 * GeometryUtils.normalizePoints copy and a RecognitionResult naming the type. The fitted shape
 * must come back in the drawn coordinates, not the normalized ones. A triangle outline must become
 * a GenericShape through its three corners. A jittered circle must become a CircleShape with the
 * drawn centre and radius.
 */
package recognition

import android.app.Application
import android.graphics.PointF
import app.fitting.GeometryUtils
import app.recognition.ShapeType
import com.library.shaperecognition.models.CircleShape
import com.library.shaperecognition.models.GenericShape
import com.library.shaperecognition.models.RecognitionResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A recognized stroke is replaced by the fitted shape of its type, placed where it was drawn. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShapeRecognizerTest {

    /**
     * Traces a closed polygon: each side from corner i to corner i+1, wrapping to the first, gets
     * 20 evenly spaced points. The side's own end is left out because it starts the next side.
     */
    private fun outline(corners: List<PointF>): ArrayList<PointF> {
        val stroke = ArrayList<PointF>()
        for (i in corners.indices) {
            val a = corners[i]
            val b = corners[(i + 1) % corners.size]
            for (k in 0 until 20) stroke.add(PointF(a.x + (b.x - a.x) * k / 20, a.y + (b.y - a.y) * k / 20))
        }
        // Repeats the first corner so the stroke ends where it began; a triangle gives 3 × 20 + 1
        // = 61 points.
        stroke.add(PointF(corners[0].x, corners[0].y))
        return stroke
    }

    @Test
    fun drawnTriangleBecomesATriangleThroughItsCorners() {
        val stroke = GeometryUtils.cleanPoints(outline(listOf(PointF(100f, 0f), PointF(200f, 200f), PointF(0f, 200f))))
        val shape = ShapeRecognizer.fitShape(stroke, GeometryUtils.normalizePoints(stroke), RecognitionResult(ShapeType.Triangle, 0.9f, 1))

        assertTrue(shape is GenericShape)
        assertEquals(ShapeType.Triangle, shape!!.getName())
        val points = shape.getAnnotationPoints()
        // Three corners and the first again to close the outline.
        assertEquals(4, points.size)
        for (corner in listOf(PointF(100f, 0f), PointF(200f, 200f), PointF(0f, 200f))) {
            // Each drawn corner only needs some fitted point within 15 units, so the fit may move
            // corners slightly.
            assertTrue(points.any { GeometryUtils.distance(it, corner) < 15 })
        }
    }

    @Test
    fun drawnCircleBecomesACircleAboutItsCentre() {
        // A hand-drawn circle: radius 50 about (150, 150) with a little jitter.
        val jitter = java.util.Random(1)
        // Indices 0..64 step by π/32, so 64 steps span 2π and the last point lands on the first,
        // closing the circle. The seeded Random gives the same jitter on every run.
        val stroke = ArrayList((0..64).map {
            PointF(
                (150 + 50 * Math.cos(it * Math.PI / 32) + jitter.nextGaussian()).toFloat(),
                (150 + 50 * Math.sin(it * Math.PI / 32) + jitter.nextGaussian()).toFloat()
            )
        })
        val shape = ShapeRecognizer.fitShape(stroke, GeometryUtils.normalizePoints(stroke), RecognitionResult(ShapeType.Circle, 0.9f, 1))

        assertTrue(shape is CircleShape)
        shape as CircleShape
        assertEquals(150f, shape.center.x, 1f)
        assertEquals(150f, shape.center.y, 1f)
        assertEquals(50.0, shape.radius, 1.0)
    }
}
