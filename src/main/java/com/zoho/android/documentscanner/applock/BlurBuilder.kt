package com.zoho.android.documentscanner.applock

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Blurred backdrops for the lock screens: the picture is shrunk, box-blurred and scaled back up
 * with filtering.
 */
object BlurBuilder {
    private const val BITMAP_SCALE = 0.25f
    private const val BLUR_RADIUS = 4
    private const val STANDARD_WIDTH = 480
    private const val STANDARD_HEIGHT = 640

    /**
     * What the view shows now, blurred, at the view's size.
     */
    fun createBlurredBitmap(view: View): Bitmap {
        val width = view.width.coerceAtLeast(1)
        val height = view.height.coerceAtLeast(1)
        val snapshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(snapshot))
        return blur(snapshot, width, height)
    }

    /**
     * The picture blurred at a fixed 480 x 640, for list-item backgrounds.
     */
    fun blurWithStandardWidthHeight(source: Bitmap?): Bitmap? {
        if (source == null) return null
        return blur(source, STANDARD_WIDTH, STANDARD_HEIGHT)
    }

    private fun blur(source: Bitmap, width: Int, height: Int): Bitmap {
        val w = (width * BITMAP_SCALE).toInt().coerceAtLeast(1)
        val h = (height * BITMAP_SCALE).toInt().coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(source, w, h, true)
        val pixels = IntArray(w * h)
        small.getPixels(pixels, 0, w, 0, 0, w, h)
        boxBlur(pixels, w, h)
        small.setPixels(pixels, 0, w, 0, 0, w, h)
        return Bitmap.createScaledBitmap(small, width, height, true)
    }

    // One horizontal and one vertical pass of a box filter over the ARGB pixels.
    private fun boxBlur(pixels: IntArray, w: Int, h: Int) {
        val tmp = IntArray(pixels.size)
        pass(pixels, tmp, h, w, 1, w)
        pass(tmp, pixels, w, h, w, 1)
    }

    private fun pass(src: IntArray, dst: IntArray, lines: Int, length: Int, step: Int, lineStep: Int) {
        for (line in 0 until lines) {
            val base = line * lineStep
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                for (k in (i - BLUR_RADIUS).coerceAtLeast(0)..(i + BLUR_RADIUS).coerceAtMost(length - 1)) {
                    val c = src[base + k * step]
                    a += c ushr 24; r += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF; n++
                }
                dst[base + i * step] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
