/*
 * Holds packed ARGB ints in a row-major array, checked at construction to hold exactly width *
 * height entries and addressed as y * width + x.
 */
package com.zoho.scanner.engine.core.image

import com.zoho.scanner.engine.core.geometry.ImageSize

/** A row-major ARGB grid; [RgbImage.filled] gives one with every pixel set to a single color. */
class RgbImage(val width: Int, val height: Int, val pixels: IntArray = IntArray(width * height)) {

    init {
        require(width > 0 && height > 0) { "Image size must be positive: ${width}x$height" }
        require(pixels.size == width * height) { "Pixel buffer ${pixels.size} != ${width}x$height" }
    }

    val size: ImageSize get() = ImageSize(width, height)

    operator fun get(x: Int, y: Int): Int = pixels[y * width + x]

    operator fun set(x: Int, y: Int, argb: Int) {
        pixels[y * width + x] = argb
    }

    companion object {
        /**
         * Builds the buffer first, then the constructor's checks run on it; filled(2, 2, c) gives
         * four copies of c.
         */
        fun filled(width: Int, height: Int, argb: Int): RgbImage =
            RgbImage(width, height, IntArray(width * height) { argb })
    }
}
