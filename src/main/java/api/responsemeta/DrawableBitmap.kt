package api.responsemeta

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import E4.g_2
import E4.h_2
import imaging.SizeUtils
import app.interop.ScaleMath
import kotlin.math.roundToInt

fun drawableToBitmap(
    drawable: Drawable,
    config: Bitmap.Config?,
    size: h_2,
    scale: g_2,
    allowInplace: Boolean
): Bitmap {
    if (drawable is BitmapDrawable) {
        val bmp = drawable.bitmap
        // Canvas cannot draw into HARDWARE bitmaps, so null or HARDWARE becomes ARGB_8888.
        val wantedConfig = if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
        if (bmp.config == wantedConfig) {
            if (allowInplace) return bmp
            val srcW = bmp.width
            val srcH = bmp.height
            val dstW = if (size == h_2.c) bmp.width else SizeUtils.computeDimension(size.a, scale)
            val dstH = if (size == h_2.c) bmp.height else SizeUtils.computeDimension(size.b, scale)
            // A multiplier of exactly 1.0 means no resize, so the original is returned uncopied.
            if (ScaleMath.sizeMultiplier(srcW, srcH, dstW, dstH, scale) == 1.0) return bmp
        }
    }
    // mutate() stops shared drawable state from being changed by the redraw below.
    val rawDrawable = drawable.mutate()
    val rawBitmap = if (rawDrawable is BitmapDrawable) rawDrawable else null

    // Drawables without an intrinsic size are rendered at 512px
    val srcW = rawBitmap?.bitmap?.width ?: rawDrawable.intrinsicWidth
    val finalSrcW = if (srcW <= 0) 512 else srcW
    val srcH = rawBitmap?.bitmap?.height ?: rawDrawable.intrinsicHeight
    val finalSrcH = if (srcH <= 0) 512 else srcH

    val dstW = if (size == h_2.c) finalSrcW else SizeUtils.computeDimension(size.a, scale)
    val dstH = if (size == h_2.c) finalSrcH else SizeUtils.computeDimension(size.b, scale)
    val factor = ScaleMath.sizeMultiplier(finalSrcW, finalSrcH, dstW, dstH, scale)

    // Example: a 100x50 source with factor 2.0 gives a 200x100 bitmap.
    val dstBitmap = Bitmap.createBitmap(
        (factor * finalSrcW).roundToInt(),
        (factor * finalSrcH).roundToInt(),
        if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
    )
    // Bounds are saved and restored so the drawable keeps its layout after rendering.
    val origBounds = rawDrawable.bounds
    val left = origBounds.left
    val top = origBounds.top
    val right = origBounds.right
    val bottom = origBounds.bottom
    // Stretching to the bitmap's full size draws the scaled image.
    rawDrawable.setBounds(0, 0, dstBitmap.width, dstBitmap.height)
    rawDrawable.draw(Canvas(dstBitmap))
    rawDrawable.setBounds(left, top, right, bottom)
    return dstBitmap
}
