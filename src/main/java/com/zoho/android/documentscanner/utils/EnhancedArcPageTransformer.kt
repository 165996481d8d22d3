/*
 * Shapes a ViewPager2 swipe into an arc. Each page is scaled, faded, shifted along a sine curve,
 * tilted about the Y axis and pushed back in Z according to its offset from the centre. Positions
 * from -1 to 1 share the same offset formulas, while scale and alpha mirror around 0. Pages beyond
 * ±1 are hidden and moved two page widths to the side. Camera distance and a centred pivot are
 * applied on every call.
 */
package com.zoho.android.documentscanner.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sin

class EnhancedArcPageTransformer : ViewPager2.PageTransformer {
    companion object {
        private const val CURVE_FACTOR = 0.5f
        private const val MAX_ROTATION = 25f
        private const val PERSPECTIVE_FACTOR = 1.5f
        private const val ARC_HEIGHT = 0.2f
        private const val MIN_SCALE = 0.75f
        private const val MIN_ALPHA = 0.7f
    }

    override fun transformPage(page: View, position: Float) {
        val width = page.width.toFloat()
        val height = page.height.toFloat()

        // Apply perspective and enhanced transformations
        when {
            // Only alpha, translationX and rotationY are set here; scale, translationY and
            // translationZ keep whatever values they had before.
            position < -1f -> { // Fully off-screen left
                page.alpha = 0f
                page.translationX = -width * 2
                page.rotationY = -MAX_ROTATION
            }

            position <= 0f -> { // Current and previous pages
                // Scale and fade effect
                val scale = MIN_SCALE + ((1 + position).pow(2)) * (1 - MIN_SCALE)
                val alpha = MIN_ALPHA + ((1 + position).pow(1.5f)) * (1 - MIN_ALPHA)
                page.scaleX = scale
                page.scaleY = scale
                page.alpha = alpha

                // Arc path calculation
                val angle = Math.PI.toFloat() * position
                // Worked at -0.5: sin(angle) is -1, so xOffset is -0.625 of the width, yOffset is
                // -0.1 of the height, rotationY is -9.375 degrees and translationZ is -25. At 0
                // and -1 the sine term is 0, so yOffset is 0.
                val xOffset = width * position * (1 - (sin(angle) * CURVE_FACTOR).toFloat() * abs(position))
                val rotation = MAX_ROTATION * position * (1 - abs(position) * CURVE_FACTOR)
                val yOffset = height * ARC_HEIGHT * sin(angle).toFloat() * abs(position)

                page.translationX = xOffset
                page.translationY = yOffset
                page.rotationY = rotation
                page.translationZ = -abs(position) * 50f
            }

            position <= 1f -> { // Current and next pages
                // Reverse the scale and fade for smooth transition
                val scale = MIN_SCALE + ((1 - position).pow(2)) * (1 - MIN_SCALE)
                val alpha = MIN_ALPHA + ((1 - position).pow(1.5f)) * (1 - MIN_ALPHA)
                page.scaleX = scale
                page.scaleY = scale
                page.alpha = alpha

                val angle = Math.PI.toFloat() * position
                val xOffset = width * position * (1 - (sin(angle) * CURVE_FACTOR).toFloat() * abs(position))
                val rotation = MAX_ROTATION * position * (1 - abs(position) * CURVE_FACTOR)
                val yOffset = height * ARC_HEIGHT * sin(angle).toFloat() * abs(position)

                page.translationX = xOffset
                page.translationY = yOffset
                page.rotationY = rotation
                page.translationZ = -abs(position) * 50f
            }

            else -> { // Fully off-screen right
                page.alpha = 0f
                page.translationX = width * 2
                page.rotationY = MAX_ROTATION
            }
        }

        // Apply perspective effect
        page.cameraDistance = width * 1.5f
        page.pivotX = width / 2
        page.pivotY = height / 2
    }
}
