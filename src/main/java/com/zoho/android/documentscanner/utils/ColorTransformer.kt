/*
 * Colours a pager page's background by blending adjacent entries of bgColors according to how far
 * the page is from rest. An offset in (0, 1] mixes the previous and current colours, an offset in
 * [-1, 0) mixes the current and next, and 0 or any offset outside [-1, 1] uses the page's own
 * colour.
 */
package com.zoho.android.documentscanner.utils

import android.graphics.Color
import android.view.View
import kotlin.math.abs

class ColorTransformer : BasePageTransformer() {
    private var bgColors: IntArray? = null

    private var blendColorChangeListener: BlendColorChangeListener? = null

    interface BlendColorChangeListener


    /**
     * pagerPosition indexes bgColors directly, so the array needs entries for the page's
     * neighbours in the direction of the swipe.
     */
    override fun applyTransform(page: View, pagerPosition: Int, positionOffset: Float) {
        if (positionOffset.toDouble() <= 1.0 && positionOffset.toDouble() >= -1.0) {
            if (positionOffset > 0f) { //page.forward
                // A larger forward offset weighs the previous colour more, e.g. offset 0.25 gives
                // 25% of bgColors[pagerPosition - 1] and 75% of the current colour.
                val bgColor =
                    blendColors(bgColors!![pagerPosition - 1], positionOffset, bgColors!![pagerPosition])
                blendColorChangeListener
                page.setBackgroundColor(bgColor)
            } else if (positionOffset < 0f) { //page.backward
                val bgColor: Int =
                    blendColors(bgColors!![pagerPosition], (1 - abs(positionOffset)), bgColors!![pagerPosition + 1])
                page.setBackgroundColor(bgColor)
            } else {//page.idle
                if (blendColorChangeListener != null) {
                    val bgColor = bgColors!![pagerPosition]
                }
                page.setBackgroundColor(bgColors!![pagerPosition])
            }
        } else {
            if (blendColorChangeListener != null) {
                val bgColor = bgColors!![pagerPosition]
            }
            page.setBackgroundColor(bgColors!![pagerPosition])
        }
    }

    companion object {
        /**
         * Mixes each RGB channel linearly and drops alpha. For example, red channels 200 and 0 at
         * ratio 0.25 give 200 * 0.25 + 0 * 0.75 = 50. Fractions are truncated by toInt.
         */
        fun blendColors(color1: Int, ratio: Float, color2: Int): Int {
            val inverseRatio = 1f - ratio
            val r = Color.red(color1) * ratio + Color.red(color2) * inverseRatio
            val g = Color.green(color1) * ratio + Color.green(color2) * inverseRatio
            val b = Color.blue(color1) * ratio + Color.blue(color2) * inverseRatio
            return Color.rgb(r.toInt(), g.toInt(), b.toInt())
        }
    }
}
