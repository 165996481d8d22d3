package com.zoho.scanner.engine.core.render

import kotlin.math.min
import kotlin.math.pow

/**
 * Maps a pixel's brightness relative to its paper to an output level in 0–255.
 *
 * The darkness (1 - v) is scaled by the gain; darkness up to 0.1 renders as white
 * and the rest is stretched over a 1.15 power curve from white to black.
 */
internal object ToneCurve {
    private const val STEPS = 1024
    private val lut = FloatArray(STEPS) { i -> 255f * (1f - i / (STEPS - 1f)).pow(1.15f) }

    /**
     * @param v brightness relative to the paper in 0-1 (1 = paper).
     * @param gain darkness multiplier; 1.0 leaves the darkness unchanged.
     */
    fun tone(v: Float, gain: Float): Float {
        // Darkness 0.1 maps to t 0. Example: darkness 0.55 at gain 1 gives t 0.5, index 512,
        // output about 115.
        val t = ((1f - v) * gain - (1f - 0.9f)) / 0.9f
        if (t <= 0f) return 255f
        // min caps the index at 1023, and adding 0.5 rounds to nearest.
        return lut[(min(1f, t) * (STEPS - 1) + 0.5f).toInt()]
    }
}
