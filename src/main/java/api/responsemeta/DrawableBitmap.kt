/*
 * Converts a Drawable into a Bitmap sized for a target Size and Scale. A BitmapDrawable whose
 * bitmap already has the wanted config is returned as is when allowInplace is set or when no
 * scaling is needed. In every other case the mutated drawable is drawn onto a new bitmap whose
 * sides are the source sides times the multiplier from DecodeUtils.computeSizeMultiplier. A null
 * or HARDWARE config is replaced by ARGB_8888 for the result.
 */
package api.responsemeta

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.decode.DecodeUtils
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import coil.size.pxOrElse
import kotlin.math.roundToInt

fun drawableToBitmap(
    drawable: Drawable,
    config: Bitmap.Config?,
    size: Size,
    scale: Scale,
    allowInplace: Boolean
): Bitmap {
    if (drawable is BitmapDrawable) {
        val bmp = drawable.bitmap
        val wantedConfig = if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
        if (bmp.config == wantedConfig) {
            // allowInplace returns the bitmap without checking its size against the target.
            if (allowInplace) return bmp
            val srcW = bmp.width
            val srcH = bmp.height
            val dstW = if (size == Size.ORIGINAL) bmp.width else computeDimension(size.width, scale)
            val dstH = if (size == Size.ORIGINAL) bmp.height else computeDimension(size.height, scale)
            // A multiplier of exactly 1.0 means the source already matches the target, so no copy
            // is made.
            if (DecodeUtils.computeSizeMultiplier(srcW, srcH, dstW, dstH, scale) == 1.0) return bmp
        }
    }
    val rawDrawable = drawable.mutate()
    val rawBitmap = if (rawDrawable is BitmapDrawable) rawDrawable else null

    // Drawables without an intrinsic size are rendered at 512px
    val srcW = rawBitmap?.bitmap?.width ?: rawDrawable.intrinsicWidth
    val finalSrcW = if (srcW <= 0) 512 else srcW
    val srcH = rawBitmap?.bitmap?.height ?: rawDrawable.intrinsicHeight
    val finalSrcH = if (srcH <= 0) 512 else srcH

    val dstW = if (size == Size.ORIGINAL) finalSrcW else computeDimension(size.width, scale)
    val dstH = if (size == Size.ORIGINAL) finalSrcH else computeDimension(size.height, scale)
    val factor = DecodeUtils.computeSizeMultiplier(finalSrcW, finalSrcH, dstW, dstH, scale)

    // Example: a 100x50 source with a multiplier of 0.5 gives a 50x25 bitmap.
    val dstBitmap = Bitmap.createBitmap(
        (factor * finalSrcW).roundToInt(),
        (factor * finalSrcH).roundToInt(),
        if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
    )
    val origBounds = rawDrawable.bounds
    val left = origBounds.left
    val top = origBounds.top
    val right = origBounds.right
    val bottom = origBounds.bottom
    rawDrawable.setBounds(0, 0, dstBitmap.width, dstBitmap.height)
    rawDrawable.draw(Canvas(dstBitmap))
    // The bounds are saved before drawing and restored afterwards, so rendering into the bitmap
    // leaves the drawable's own bounds unchanged.
    rawDrawable.setBounds(left, top, right, bottom)
    return dstBitmap
}

/** A target side in pixels; an undefined side is unbounded, at its low or high end by scale. */
private fun computeDimension(dimension: Dimension, scale: Scale): Int = dimension.pxOrElse {
    when (scale) {
        Scale.FILL -> Int.MIN_VALUE
        Scale.FIT -> Int.MAX_VALUE
    }
}
