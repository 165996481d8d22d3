package app.fitting

import android.app.Application
import android.graphics.PointF
import app.recognition.ShapeType
import com.library.shaperecognition.models.RecognitionResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A drawn line becomes a straight chord, and one drawn nearly level is snapped level. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurveFitterTest {

    @Test
    fun nearlyLevelStrokeIsSnappedLevelAndKeepsItsLength() {
        val stroke = (0..100 step 10).map { PointF(it.toFloat(), it * 0.05f) }
        val line = CurveFitter(RecognitionResult(ShapeType.Line, 0.9f, 1), stroke)
            .fit(listOf(stroke.first(), stroke.last()), true)

        assertEquals(2, line.fitPoints.size)
        assertEquals(line.fitPoints[0].y, line.fitPoints[1].y, 0.01f)
        val length = Math.hypot(
            (line.fitPoints[0].x - line.fitPoints[1].x).toDouble(),
            (line.fitPoints[0].y - line.fitPoints[1].y).toDouble()
        )
        assertEquals(Math.hypot(100.0, 5.0), length, 0.1)
    }

    @Test
    fun steepStrokeKeepsItsDirection() {
        val stroke = (0..100 step 10).map { PointF(it.toFloat(), it.toFloat()) }
        val line = CurveFitter(RecognitionResult(ShapeType.Line, 0.9f, 1), stroke)
            .fit(listOf(stroke.first(), stroke.last()), true)

        // A 45-degree stroke is not near an axis, so its end points stay where they were drawn.
        assertEquals(0f, line.fitPoints[0].x, 0.01f)
        assertEquals(100f, line.fitPoints[1].y, 0.01f)
    }
}
