/*
 * Shrinks ViewPager pages by their distance from the centre and nudges them inward, for a scaled
 * carousel look.
 */
package com.zoho.android.documentscanner.utils

import android.view.View
import kotlin.math.abs

class ScalePageTransformer : androidx.viewpager.widget.ViewPager.PageTransformer {

    /**
     * In raw pixels, not dp.
     */
    private val pageOffsetPx = 30

    override fun transformPage(page: View, position: Float) {
        val centered = 1f - abs(position)
        val scale = 0.85f + 0.15f * centered  // 0.85 → 1.00
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1f                       // all pages fully opaque
        // A page at position 1 is scaled to 0.85 and shifted 30 px left, toward the centre.
        page.translationX = position * -pageOffsetPx
    }
}
