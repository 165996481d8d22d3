/*
 * Draws a CircularImageView subclass as a rounded rectangle, reusing the parent's bitmap and
 * border paints. onDraw skips all drawing without a drawable, applies the inherited
 * selectedColorFilter and the default border color, then paints the same inset rectangle twice.
 */
package com.zoho.sign.sdk.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import com.zoho.sign.sdk.extension.dpToPx

class RectangularImageView : CircularImageView {
    private val DEFAULT_BORDER_WIDTH: Float = 4.0F
    private val DEFAULT_BORDER_COLOR: Int = Color.parseColor("#999999")
    private var mBorderColor: Int = DEFAULT_BORDER_COLOR

    private var mRectBorderWidth: Float = DEFAULT_BORDER_WIDTH

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        if (drawable == null) {
            return // Nothing to draw
        }
        mBitmapPaint.colorFilter = selectedColorFilter
        mBorderPaint.color = mBorderColor

        // Both rectangles are inset by mRectBorderWidth on every side and use 4dp corner radii;
        // the border paint goes first so the bitmap paint lands on top of it.
        mRectBorderWidth.let {
            canvas.drawRoundRect(
                    it,
                    it,
                    width - mRectBorderWidth,
                    height - mRectBorderWidth,
                    4.dpToPx(),
                    4.dpToPx(),
                    mBorderPaint
            )
        }
        mRectBorderWidth.let {
            canvas.drawRoundRect(
                    it,
                    it,
                    width - mRectBorderWidth,
                    height - mRectBorderWidth,
                    4.dpToPx(),
                    4.dpToPx(),
                    mBitmapPaint
            )
        }
    }
}
