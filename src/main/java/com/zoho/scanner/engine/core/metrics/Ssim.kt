package com.zoho.scanner.engine.core.metrics

import com.zoho.scanner.engine.core.image.Plane
import com.zoho.scanner.engine.core.image.RgbImage
import com.zoho.scanner.engine.core.image.boxBlur
import com.zoho.scanner.engine.core.image.luminance

/**
 * Global SSIM: 1.0 for identical buffers, falling toward 0 with divergence, computed over luminance with box-blur windows of radius [r]
 * (3 by default) and averaged over all pixels.
 */
object Ssim {

    /**
     * @throws IllegalArgumentException on size mismatch.
     */
    fun compute(a: RgbImage, b: RgbImage, r: Int = 3): Double {
        require(a.width == b.width && a.height == b.height) {
            "Size mismatch: ${a.width}x${a.height} vs ${b.width}x${b.height}"
        }

        // Elementwise product with other, or with itself when other is null: x², y² or xy before
        // blurring.
        fun Plane.squared(other: Plane? = null): Plane = Plane(width, height, FloatArray(data.size) {
            data[it] * (other?.data?.get(it) ?: data[it])
        })

        val x = a.luminance()
        val y = b.luminance()
        // Plane sizes are positive, so n is at least 1 and the average never divides by zero.
        val n = x.data.size
        val mux = x.boxBlur(r)
        val muy = y.boxBlur(r)
        val sxx = x.squared().boxBlur(r)
        val syy = y.squared().boxBlur(r)
        val sxy = x.squared(y).boxBlur(r)

        var total = 0.0
        for (i in 0 until n) {
            val mx = mux.data[i]
            val my = muy.data[i]
            // Local variance as E[x²] − E[x]²; float rounding can leave it slightly below zero.
            val vx = sxx.data[i] - mx * mx
            val vy = syy.data[i] - my * my
            val cov = sxy.data[i] - mx * my
            // Per-pixel SSIM term; C1 and C2 keep the denominator away from zero on flat or dark
            // windows.
            total += ((2f * mx * my + C1) * (2f * cov + C2)) / ((mx * mx + my * my + C1) * (vx + vy + C2))
        }
        return total / n
    }

    // SSIM stabilizers at 8-bit range: C1 = (0.01·255)², C2 = (0.03·255)².
    private const val C1 = 6.5024996f

    private const val C2 = 58.522495f
}
