/*
 * Wraps a row-major float array for one channel; construction checks the buffer, so (x, y) maps to
 * index y * width + x.
 */
package com.zoho.scanner.engine.core.image

/** A row-major float grid holding one channel. */
class Plane(val width: Int, val height: Int, val data: FloatArray = FloatArray(width * height)) {

    init {
        require(width > 0 && height > 0) { "Plane size must be positive: ${width}x$height" }
        // A caller-supplied buffer must match exactly: a 4x3 plane needs 12 floats.
        require(data.size == width * height) { "Plane buffer ${data.size} != ${width}x$height" }
    }

    operator fun get(x: Int, y: Int): Float = data[y * width + x]

    operator fun set(x: Int, y: Int, v: Float) {
        data[y * width + x] = v
    }
}
