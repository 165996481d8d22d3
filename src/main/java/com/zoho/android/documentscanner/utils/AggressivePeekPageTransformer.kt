package com.zoho.android.documentscanner.utils

import android.view.View
import kotlin.math.abs
import androidx.viewpager2.widget.ViewPager2

class AggressivePeekPageTransformer : ViewPager2.PageTransformer {

    companion object {
        private const val MIN_SCALE = 0.7f  // Scale of fully side pages
        private const val MIN_ALPHA = 0.9f  // Fade out side pages
        private const val MAX_ROTATION = 15f
    }

    override fun transformPage(page: View, position: Float) {

        val pageWidth = page.width.toFloat()

        when {
            position < -1 -> {
                // Far left off-screen
                page.alpha = 0f
                // Only alpha and offset change here, so scale, rotation and pivot keep whatever
                // was last set.
                page.translationX = -pageWidth * 2
            }

            // Covers -1..0: scale and alpha grow linearly to 1 at position 0, e.g. -0.5 gives
            // scale 0.85 and alpha 0.95.
            position <= 0 -> {
                // Left peeking page
                val scale = MIN_SCALE + (1 + position) * (1 - MIN_SCALE)

                page.scaleX = scale
                page.scaleY = scale
                page.alpha = MIN_ALPHA + (1 + position) * (1 - MIN_ALPHA)

                // Pull side pages inward
                page.translationX = -pageWidth * position * 0.6f

                // Slight tilt for depth
                page.rotationY = MAX_ROTATION * position * 0.3f
            }

            position <= 1 -> {
                // Right peeking page
                val scale = MIN_SCALE + (1 - position) * (1 - MIN_SCALE)

                page.scaleX = scale
                page.scaleY = scale
                page.alpha = MIN_ALPHA + (1 - position) * (1 - MIN_ALPHA)

                // At position 1 the page is shifted 0.6 page widths and tilted 4.5 degrees (15 *
                // 0.3).
                page.translationX = -pageWidth * position * 0.6f
                page.rotationY = MAX_ROTATION * position * 0.3f
            }

            else -> {
                // Far right off-screen
                page.alpha = 0f
                page.translationX = pageWidth * 2
            }
        }

        // Pivot at the center, so scaling and tilt happen about the middle of the page.
        page.pivotX = pageWidth / 2
        page.pivotY = page.height / 2f

        // Shadow depth grows with distance from the center
        page.elevation = 10 * abs(position)
    }
}
