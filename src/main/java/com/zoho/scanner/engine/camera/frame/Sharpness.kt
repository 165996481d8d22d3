package com.zoho.scanner.engine.camera.frame

import com.zoho.scanner.engine.core.image.Plane

/** Focus measures on a gray plane. */
object Sharpness {

    /**
     * Variance of the 3 × 3 Laplacian over the interior pixels; 0 for planes
     * smaller than 3 × 3.
     */
    fun laplacianVariance(gray: Plane): Float {
        val w = gray.width
        val h = gray.height
        if (w < 3 || h < 3) return 0f
        val d = gray.data
        var count = 0
        var sum = 0.0
        var sumSq = 0.0
        // Border pixels are skipped because the 4-neighbour stencil needs a pixel on each side.
        for (y in 1 until h - 1) for (x in 1 until w - 1) {
            val i = y * w + x
            val lap = d[i - 1] + d[i + 1] + d[i - w] + d[i + w] - 4f * d[i]
            sum += lap
            sumSq += lap * lap
            count++
        }
        val mean = sum / count
        // This is the variance as E[x²] − mean². count is at least 1 because both sides are at
        // least 3.
        return (sumSq / count - mean * mean).toFloat()
    }

    /**
     * Summed squared Laplacian over summed squared gradient, taken only at
     * pixels whose gradient reaches [minGradient]. Null when the plane is
     * smaller than 3 × 3 or fewer than [minEdgeFraction] of the interior
     * pixels are edges.
     */
    fun edgeCrispness(gray: Plane, minGradient: Float = 6f, minEdgeFraction: Float = 0.004f): Float? {
        val w = gray.width
        val h = gray.height
        if (w < 3 || h < 3) return null
        val d = gray.data
        // Comparing squared values avoids a square root. The default 6 gives a threshold of 36.
        val g2 = minGradient * minGradient
        var edges = 0
        var grad = 0.0
        var laplacian = 0.0
        for (y in 1 until h - 1) for (x in 1 until w - 1) {
            val i = y * w + x
            // Halving the central difference gives a slope per pixel.
            val dx = (d[i + 1] - d[i - 1]) * 0.5f
            val dy = (d[i + w] - d[i - w]) * 0.5f
            val g = dy * dy + dx * dx
            if (g < g2) continue
            val l = d[i - 1] + d[i + 1] + d[i - w] + d[i + w] - 4f * d[i]
            laplacian += l * l
            grad += g
            edges++
        }
        // too few edge pixels: the ratio is not evidence
        if (edges < (w - 2) * minEdgeFraction * (h - 2)) return null
        return (laplacian / grad).toFloat()
    }

    /** Maps a crispness to 0..1; a crispness of [halfPoint] maps to 0.5. */
    fun normalized(crispness: Float?, halfPoint: Float): Float? = crispness?.let { it / (halfPoint + it) }
}
