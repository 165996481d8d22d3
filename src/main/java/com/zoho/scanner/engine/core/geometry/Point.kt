package com.zoho.scanner.engine.core.geometry

import kotlin.math.hypot

/**
 * A point in coordinate space [S].
 */
data class Point<S : Space>(val x: Double, val y: Double) {
    fun distanceTo(o: Point<S>): Double = hypot(x - o.x, y - o.y)
}
