/*
 * Gives ViewPager2 pages a peek effect. Pages near the center shrink to 85% scale and fade to 80%
 * alpha as they move one page width away, shift inward by 20% of their width and tilt by up to 5
 * degrees around the Y axis. Pages beyond one position are hidden and moved two widths off-screen.
 */
package com.zoho.android.documentscanner.utils

import androidx.viewpager2.widget.ViewPager2
import android.view.View

class SimplePeekPageTransformer : ViewPager2.PageTransformer {
    companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.8f
        private const val MAX_ROTATION = 10f
    }

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width

        when {
            // Pages more than one position to the left are made invisible and pushed two widths
            // left.
            position < -1 -> { // [-Infinity,-1)
                page.alpha = 0f
                page.translationX = -pageWidth * 2f
            }
            position <= 0 -> { // [-1,0]
                // Scale and alpha for left page
                val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 + position)
                val alphaFactor = MIN_ALPHA + (1 - MIN_ALPHA) * (1 + position)

                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.alpha = alphaFactor
                page.translationX = pageWidth * position * 0.8f
                page.rotationY = position * MAX_ROTATION * 0.5f
            }
            position <= 1 -> { // (0,1]
                // Scale and alpha for right page
                val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - position)
                val alphaFactor = MIN_ALPHA + (1 - MIN_ALPHA) * (1 - position)

                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.alpha = alphaFactor
                page.translationX = pageWidth * position * 0.8f
                page.rotationY = position * MAX_ROTATION * 0.5f
            }
            else -> { // (1,+Infinity]
                page.alpha = 0f
                page.translationX = pageWidth * 2f
            }
        }

        // Set center pivot for scaling
        page.pivotX = pageWidth / 2f
        // Pivots are set for every branch, so scaling and rotation happen around the page center.
        page.pivotY = page.height / 2f
    }

}
