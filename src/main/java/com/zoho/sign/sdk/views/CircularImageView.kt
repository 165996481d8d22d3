/*
 * Draws the drawable as a circle: each onDraw rasterizes it, scales and centers it through a
 * shader matrix, then fills a circle with mBitmapPaint and strokes a ring with mBorderPaint.
 * mBorderWidth and selectedColorFilter are read on every draw, so subclasses can change them.
 */
package com.zoho.sign.sdk.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap

/**
 * An image view that shows its drawable cropped to a circle inside a thin border (the profile
 * picture). Subclasses draw other shapes with the same two paints.
 */
open class CircularImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    protected val mBitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val mBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    protected var mBorderWidth = 2f
    protected var selectedColorFilter: ColorFilter? = null

    override fun onDraw(canvas: Canvas) {
        val drawable = drawable ?: return
        if (width == 0 || height == 0) return
        // A drawable reporting no intrinsic size (zero or less) is rasterized at the view's size
        // instead.
        val bitmap = drawable.toBitmap(
            drawable.intrinsicWidth.takeIf { it > 0 } ?: width,
            drawable.intrinsicHeight.takeIf { it > 0 } ?: height,
            Bitmap.Config.ARGB_8888
        )
        // Center-crops the bitmap into the view's square.
        val scale = maxOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        val matrix = Matrix().apply {
            setScale(scale, scale)
            // For example, a 200x100 bitmap in a 100x100 view gives scale 1 and an x offset of
            // -50, so the middle half shows.
            postTranslate((width - bitmap.width * scale) / 2f, (height - bitmap.height * scale) / 2f)
        }
        mBitmapPaint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(matrix)
        }
        mBitmapPaint.colorFilter = selectedColorFilter
        mBorderPaint.color = Color.LTGRAY
        mBorderPaint.strokeWidth = mBorderWidth
        val radius = minOf(width, height) / 2f
        canvas.drawCircle(width / 2f, height / 2f, radius - mBorderWidth, mBitmapPaint)
        // The stroke is centered half a border width inside the edge. With width 2 and radius 50,
        // the fill reaches 48 and the ring spans 48 to 50, exactly covering the fill's edge.
        canvas.drawCircle(width / 2f, height / 2f, radius - mBorderWidth / 2f, mBorderPaint)
    }
}
