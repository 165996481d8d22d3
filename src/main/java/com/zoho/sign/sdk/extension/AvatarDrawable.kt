/*
 * Draws avatar text in a filled circle centred in the drawable's bounds, using paints the caller
 * supplies; alpha and colour filter calls are ignored.
 */
package com.zoho.sign.sdk.extension

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextPaint

import kotlin.math.max
import kotlin.math.roundToLong

internal class AvatarDrawable(
    private val textPaint: TextPaint,
    private val avatarText: String,
    private val bgPaint: Paint
) : Drawable() {


    override fun draw(canvas: Canvas) {

        val centeredX = (bounds.width() * .5f).roundToLong().toFloat()
        val centeredY = (bounds.height() * .5f).roundToLong().toFloat()

        val textWidth = textPaint.measureText(avatarText) * .5f
        // ascent is negative, so this moves the baseline down by 40% of its size: an ascent of -20
        // px puts the baseline 8 px below the centre.
        val textY = (textPaint.fontMetrics.ascent * -.4f)

        canvas.drawCircle(
            centeredX,
            centeredY,
            max((bounds.height() / 2).toFloat(), textWidth/ 2), bgPaint
        )

        canvas.drawText(avatarText, centeredX-textWidth , centeredY + textY, textPaint)

    }

    override fun setAlpha(alpha: Int) {}

    override fun getOpacity(): Int = PixelFormat.UNKNOWN

    override fun setColorFilter(colorFilter: ColorFilter?) {}
}
