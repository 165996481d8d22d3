/*
 * Animates ViewPager2 pages along an arc, driving scale, alpha, inward pull, Y tilt and vertical
 * drop from each page's offset. Pages within one slot on either side use mirrored formulas from
 * config, while farther pages are hidden two widths away.
 */
package com.zoho.android.documentscanner.utils

import android.view.View
import kotlin.math.abs
import androidx.viewpager2.widget.ViewPager2

class ArcPageTransformer : ViewPager2.PageTransformer {

    companion object {
        // ✅ TUNING
        private const val MIN_SCALE = 0.8f
        private const val MIN_ALPHA = 0.6f
        private const val MAX_ROTATION = 20f
        private const val CURVE_FACTOR = 0.4f     // horizontal curve
        private const val ARC_HEIGHT = 0.15f      // vertical arc strength
    }

    /**
     * The transform reads these values, not the companion constants; the defaults match them.
     */
    private var config = ArcConfig()

    data class ArcConfig(
        val minScale: Float = 0.8f,
        val minAlpha: Float = 0.6f,
        val maxRotation: Float = 20f,
        val curveFactor: Float = 0.4f,
        val arcHeight: Float = 0.15f
    )

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width.toFloat()
        val pageHeight = page.height.toFloat()

        when {
            // Only alpha and translationX are set here, so scale, rotation and translationY keep
            // whatever values they last had.
            position < -1 -> {
                page.alpha = 0f
                page.translationX = -pageWidth * 2
            }

            position <= 0 -> {
                // At position -0.5 with defaults: scale 0.8 + 0.5 * 0.2 = 0.9, alpha 0.6 + 0.5 *
                // 0.4 = 0.8.
                val scale = config.minScale + (1 + position) * (1 - config.minScale)
                val alpha = config.minAlpha + (1 + position) * (1 - config.minAlpha)

                page.scaleX = scale
                page.scaleY = scale
                page.alpha = alpha

                // Width 1000 at -0.5 gives -500 * (1 - 0.2) = -400, shrinking the shift toward the
                // edges.
                page.translationX = (pageWidth * position) * (1 - abs(position) * config.curveFactor)
                page.rotationY = config.maxRotation * position

                // 📐 Arc effect
                val arc = pageHeight * config.arcHeight
                // Zero at 0 and 1, peaking at 0.25 * arc when |position| is 0.5; height 2000 gives
                // 75.
                page.translationY = abs(position) * arc * (1 - abs(position))
            }

            position <= 1 -> {
                val scale = config.minScale + (1 - position) * (1 - config.minScale)
                val alpha = config.minAlpha + (1 - position) * (1 - config.minAlpha)

                page.scaleX = scale
                page.scaleY = scale
                page.alpha = alpha

                page.translationX = (pageWidth * position) * (1 - abs(position) * config.curveFactor)
                page.rotationY = config.maxRotation * position

                val arc = pageHeight * config.arcHeight
                page.translationY = abs(position) * arc * (1 - abs(position))
            }

            else -> {
                page.alpha = 0f
                page.translationX = pageWidth * 2
            }
        }

        // 🧊 3D feel
        page.cameraDistance = 2 * pageWidth
    }
}
