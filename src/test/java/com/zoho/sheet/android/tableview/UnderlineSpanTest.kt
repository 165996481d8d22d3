/*
 * Sets every field UnderlineSpan reads by hand, then draws the span for the second line of a
 * two-line text onto a transparent bitmap. It then finds the rightmost painted column. NATIVE
 * graphics mode makes Robolectric really paint pixels so they can be read back.
 */
package com.zoho.sheet.android.tableview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.text.TextPaint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The wavy underline a cell's text gets, drawn onto a bitmap line by line as a layout draws it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UnderlineSpanTest {

    @Test
    fun secondLineIsUnderlinedAsWideAsItsText() {
        val text = "ii\nWWWW"
        val paint = TextPaint().apply { textSize = 40f }
        val span = UnderlineSpan().apply {
            underLinePaint = Paint().apply { color = Color.RED; style = Paint.Style.STROKE }
            rect = Rect()
            path = Path()
            newTextPaint = paint
            startDist = 4
            endDist = 2
            spanStart = 0; initialSpanStart = 0
            spanEnd = text.length; initialSpanEnd = text.length
        }
        val bitmap = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)
        // These are LineBackgroundSpan arguments: line left 0 and right 400, top 50, baseline 80,
        // bottom 100, characters 3 to the end, and line number 1. "ii\n" is 3 characters, so the
        // range covers exactly WWWW.
        span.drawBackground(Canvas(bitmap), paint, 0, 400, 50, 80, 100, text, 3, text.length, 1)

        // Scans columns from right to left for the first one holding any non-transparent pixel.
        // first throws if nothing was drawn.
        val right = (399 downTo 0).first { x -> (0 until 100).any { bitmap.getPixel(x, it) != 0 } }
        // That column must sit at WWWW's measured width within 6 px. This shows the underline
        // follows the second line's text rather than the full 400 px line.
        assertEquals(paint.measureText("WWWW"), right.toFloat(), 6f)
    }
}
