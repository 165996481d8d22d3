/*
 * Checks Utils.preprocess and Utils.alignAngle against strokes worked out by hand. Each test
 * builds a few points, runs them through preprocess and compares the x, y and turn value z of
 * chosen points with the expected numbers. The tests share no state.
 */
package com.library.shaperecognition.fitting

import android.app.Application
import android.graphics.PointF
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Stroke preprocessing for the shape classifier: scaling to 256 and the turn feature per point. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtilsTest {

    @Test
    fun rightAngleStrokeIsCentredAndScaledWithTurnFeature() {
        // The bounding box is 100 by 100 with its centre at (50, 50), and 100 is scaled to 256. So
        // (0, 0) becomes (-128, -128) and (100, 100) becomes (128, 128). The end points have no
        // turn, so their z is 0.
        val features = Utils.preprocess(listOf(PointF(0f, 0f), PointF(100f, 0f), PointF(100f, 100f)))

        assertEquals(3, features.size)
        assertEquals(-128f, features[0].x, 0.01f)
        assertEquals(-128f, features[0].y, 0.01f)
        assertEquals(0f, features[0].z, 0.01f)
        assertEquals(128f, features[1].x, 0.01f)
        // A right-angle turn gives (90 - 180)^2 = 8100.
        assertEquals(8100f, features[1].z, 1f)
        assertEquals(128f, features[2].y, 0.01f)
        assertEquals(0f, features[2].z, 0.01f)
    }

    @Test
    fun straightStrokeHasNoTurnAndKeepsAspectRatio() {
        // The box is 200 by 50 with its centre at (100, 25), and the scale is 256 / 200 = 1.28. So
        // the y offsets of 25 either side become 32.
        val features = Utils.preprocess(listOf(PointF(0f, 0f), PointF(100f, 25f), PointF(200f, 50f)))

        assertEquals(0f, features[1].z, 1f)
        // The longer side (x, 200) spans 256; y keeps the 4:1 ratio.
        assertEquals(-128f, features[0].x, 0.01f)
        assertEquals(128f, features[2].x, 0.01f)
        assertEquals(-32f, features[0].y, 0.01f)
        assertEquals(32f, features[2].y, 0.01f)
    }

    @Test
    fun verticalStrokeIsCentredOnItsLine() {
        // y spans 0 to 200 around its centre of 100, and the same 1.28 scale gives -128 and 128.
        val features = Utils.preprocess(listOf(PointF(50f, 0f), PointF(50f, 100f), PointF(50f, 200f)))

        // No width to scale, so x is the centre, 0, not NaN.
        assertEquals(0f, features[0].x, 0.01f)
        assertEquals(-128f, features[0].y, 0.01f)
        assertEquals(128f, features[2].y, 0.01f)
    }

    @Test
    fun anglesNearTheAxesSnap() {
        // An angle 5 degrees from an axis snaps to that axis and one 10 degrees away is kept, so
        // the snapping threshold lies between the two.
        assertEquals(0.0, Utils.alignAngle(355.0), 0.0)
        assertEquals(90.0, Utils.alignAngle(95.0), 0.0)
        assertEquals(10.0, Utils.alignAngle(10.0), 0.0)
    }
}
