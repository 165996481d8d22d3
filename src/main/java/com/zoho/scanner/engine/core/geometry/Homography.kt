/*
 * Holds a projective map as nine doubles and can map points, compose maps, invert them and build a
 * map from four point pairs. apply divides by the third row, so a point where that weight is zero
 * gives infinite or NaN results. In times the right-hand map runs first. inverse divides the
 * adjugate by the determinant, and fromPoints solves for eight unknowns with h22 fixed at 1.
 */
package com.zoho.scanner.engine.core.geometry

import kotlin.math.abs

/**
 * A 3x3 projective map, row-major in [m].
 */
class Homography(val m: DoubleArray) {

    init {
        // Every Homography built by the other methods also passes this check.
        require(m.size == 9) { "A homography has 9 entries, got ${m.size}" }
    }

    /** Maps (x, y), dividing by the projective weight. */
    fun apply(x: Double, y: Double): Pair<Double, Double> {
        val w = m[6] * x + m[7] * y + m[8]
        // With translate(5, 0) the weight is 1, so (2, 3) maps to (7, 3).
        return (m[0] * x + m[1] * y + m[2]) / w to (m[3] * x + m[4] * y + m[5]) / w
    }

    /** `this * other` applies [other] first, then this. */
    operator fun times(other: Homography): Homography {
        val a = m
        val b = other.m
        val r = DoubleArray(9)
        for (i in 0 until 3) for (j in 0 until 3) {
            // Row i of this times column j of other; for example, scale(2, 2) * translate(1, 0)
            // maps (0, 0) to (2, 0).
            r[i * 3 + j] = a[i * 3] * b[j] + a[i * 3 + 1] * b[3 + j] + a[i * 3 + 2] * b[6 + j]
        }
        return Homography(r)
    }

    fun inverse(): Homography {
        val a = m
        // Cofactors of the first row; they give both the determinant and the first column of the
        // inverse.
        val c00 = a[4] * a[8] - a[5] * a[7]
        val c01 = a[5] * a[6] - a[3] * a[8]
        val c02 = a[3] * a[7] - a[4] * a[6]
        val det = a[0] * c00 + a[1] * c01 + a[2] * c02
        require(abs(det) > 1e-15) { "Homography is singular" }
        val d = 1.0 / det
        return Homography(doubleArrayOf(
            c00 * d, (a[2] * a[7] - a[1] * a[8]) * d, (a[1] * a[5] - a[2] * a[4]) * d,
            c01 * d, (a[0] * a[8] - a[2] * a[6]) * d, (a[2] * a[3] - a[0] * a[5]) * d,
            c02 * d, (a[1] * a[6] - a[0] * a[7]) * d, (a[0] * a[4] - a[1] * a[3]) * d,
        ))
    }

    companion object {
        val IDENTITY = Homography(doubleArrayOf(1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0))

        fun scale(sx: Double, sy: Double) = Homography(doubleArrayOf(sx, 0.0, 0.0, 0.0, sy, 0.0, 0.0, 0.0, 1.0))

        fun translate(dx: Double, dy: Double) = Homography(doubleArrayOf(1.0, 0.0, dx, 0.0, 1.0, dy, 0.0, 0.0, 1.0))

        /**
         * The homography taking each of the four points [from] to the point of the same index in
         * [to] (direct linear solve with h22 = 1).
         */
        fun fromPoints(from: List<Pair<Double, Double>>, to: List<Pair<Double, Double>>): Homography {
            require(from.size == 4 && to.size == 4) { "fromPoints needs 4 point pairs" }
            val a = Array(8) { DoubleArray(9) }
            for (i in 0 until 4) {
                val (x, y) = from[i]
                val (u, v) = to[i]
                // Each point pair gives two equations from u = (h0 x + h1 y + h2) / (h6 x + h7 y +
                // 1), cross-multiplied, with the right-hand side in column 8.
                a[2 * i] = doubleArrayOf(x, y, 1.0, 0.0, 0.0, 0.0, -u * x, -u * y, u)
                a[2 * i + 1] = doubleArrayOf(0.0, 0.0, 0.0, x, y, 1.0, -v * x, -v * y, v)
            }
            // Gauss-Jordan elimination with partial pivoting on the 8x8 system.
            for (col in 0 until 8) {
                // The row with the largest value in this column; point layouts such as three
                // collinear points leave no usable pivot.
                val pivot = (col until 8).maxByOrNull { abs(a[it][col]) }!!
                require(abs(a[pivot][col]) > 1e-12) { "Degenerate points" }
                val t = a[col]; a[col] = a[pivot]; a[pivot] = t
                val p = a[col][col]
                for (k in col until 9) a[col][k] /= p
                for (r in 0 until 8) if (r != col) {
                    val f = a[r][col]
                    if (f != 0.0) for (k in col until 9) a[r][k] -= f * a[col][k]
                }
            }
            // After elimination the left 8x8 block is the identity, so column 8 holds h0 to h7.
            return Homography(DoubleArray(9) { if (it < 8) a[it][8] else 1.0 })
        }
    }
}
