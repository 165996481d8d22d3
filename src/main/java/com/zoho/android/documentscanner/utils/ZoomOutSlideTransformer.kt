/*
 * Animates ViewPager pages by shrinking and fading them as they move away from the centre. Each
 * call first resets rotation, scale, pivot, translation and alpha so that a reused page carries no
 * old transform. It then scales about the page centre by max(0.85, 1 - |position|) and maps that
 * scale linearly onto alpha from 0.5 to 1. For example, position 0.1 gives scale 0.9 and alpha 0.5
 * + 0.05 / 0.15 × 0.5 ≈ 0.67.
 */
package com.zoho.android.documentscanner.utils

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.max

class ZoomOutSlideTransformer : ViewPager.PageTransformer {

    companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width.toFloat()

        page.rotationX = 0f
        page.rotationY = 0f
        page.rotation = 0f
        page.scaleX = 1f
        page.scaleY = 1f
        page.pivotX = 0f
        page.pivotY = 0f
        page.translationY = 0f
        page.translationX = -pageWidth * position
        page.alpha = 1f

        if (!(position >= -1f || position <= 1f)) {
            return
        }

        val pageHeight = page.height.toFloat()
        val scaleFactor = max(MIN_SCALE, 1 - Math.abs(position))
        val vertMargin = pageHeight * (1 - scaleFactor) / 2
        val horzMargin = pageWidth * (1 - scaleFactor) / 2

        page.pivotX = pageWidth * 0.5f
        page.pivotY = pageHeight * 0.5f
        if (position < 0) {
            page.translationX = horzMargin - vertMargin / 2
        } else {
            page.translationX = -horzMargin + vertMargin / 2
        }

        page.scaleX = scaleFactor
        page.scaleY = scaleFactor

        page.alpha = MIN_ALPHA +
                (scaleFactor - MIN_SCALE) /
                (1 - MIN_SCALE) * (1 - MIN_ALPHA)
    }
}
