package com.zoho.scanner.engine.core.geometry

import kotlin.math.hypot
import kotlin.math.max

/**
 * Width and height of an image, in pixels.
 */
data class ImageSize(val width: Int, val height: Int) {
    val area: Double get() = width.toDouble() * height
    val diagonal: Double get() = hypot(width.toDouble(), height.toDouble())
    val longSide: Int get() = max(width, height)
}
