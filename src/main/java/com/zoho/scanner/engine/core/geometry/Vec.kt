package com.zoho.scanner.engine.core.geometry

import kotlin.math.hypot

/**
 * Direction vector (not a point).
 */
data class Vec(val x: Double, val y: Double) {
    infix fun dot(o: Vec) = x * o.x + y * o.y
    /**
     * Zero when the vectors are parallel; the sign tells which way o turns.
     */
    infix fun cross(o: Vec) = x * o.y - y * o.x  // 2D "cross" = z of 3D cross
    val length get() = hypot(x, y)
}
