/*
 * Draws a white 480x380 rectangle on a dark grey 800x600 bitmap and finds it with StillPageFinder
 * over the Hough detector. It then crops the still with the found quad, after a round trip through
 * EditCrop's stored crop-point format. NATIVE graphics mode makes Robolectric really paint the
 * bitmap, so detection and the crop read real pixels.
 */
package com.zoho.scanner.engine

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.zoho.android.documentscanner.scanengine.EditCrop
import com.zoho.scanner.engine.core.android.toBitmap
import com.zoho.scanner.engine.core.android.toRgbImage
import com.zoho.scanner.engine.core.model.DetectionSource
import com.zoho.scanner.engine.core.render.Filter
import com.zoho.scanner.engine.core.render.PageRenderer
import com.zoho.scanner.engine.detect.StillPageFinder
import com.zoho.scanner.engine.detect.classical.HoughPageDetector
import kotlin.math.max
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A still of a light page on a dark desk, run as the camera's still pipeline runs it without the
 * corner-model asset (bitmap -> RgbImage -> StillPageFinder over HoughPageDetector), then cropped
 * as EditCrop.renderCroppedBitmap does for the crop screens (crop points JSON -> PageRenderer).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StillPageDetectionTest {

    @Test
    fun thePageOnAStillIsFoundAndItsCropKeepsOnlyThePage() {
        val still = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)
        Canvas(still).apply {
            drawColor(Color.rgb(40, 40, 40))
            drawRect(160f, 110f, 640f, 490f, Paint().apply { color = Color.WHITE })
        }

        // Detection runs on an RgbImage converted from the bitmap, not on the Bitmap itself. The
        // finder's second argument is null here.
        val outcome = StillPageFinder(HoughPageDetector(), null).find(still.toRgbImage())
        val quad = outcome.detection.quad
        assertNotNull(quad)
        quad!!
        assertNotEquals(DetectionSource.NONE, outcome.detection.source)
        val expected = listOf(160.0 to 110.0, 640.0 to 110.0, 640.0 to 490.0, 160.0 to 490.0)
        // Corners are compared in tl, tr, br, bl order. Each may miss its drawn position by up to
        // 6 px on either axis.
        quad.corners.zip(expected).forEach { (p, e) ->
            assertEquals(e.first, p.x, 6.0)
            assertEquals(e.second, p.y, 6.0)
        }

        // The quad is serialised and parsed back before rendering, so a mismatch between the two
        // EditCrop methods would show up in the crop.
        val stored = EditCrop.serializeCropPoints(quad)
        val rgb = still.toRgbImage()
        val cropped = PageRenderer.render(rgb, EditCrop.parsePoints(stored), 0, Filter.ORIGINAL, max(rgb.width, rgb.height)).toBitmap()
        // The crop must keep the drawn page's 480:380 shape, about 1.263, within 0.05.
        assertEquals(480.0 / 380.0, cropped.width.toDouble() / cropped.height, 0.05)
        val centre = cropped.getPixel(cropped.width / 2, cropped.height / 2)
        // A near-white centre pixel shows that the crop holds the page and not the grey desk
        // around it.
        assertTrue(Color.red(centre) > 200 && Color.green(centre) > 200 && Color.blue(centre) > 200)
    }
}
