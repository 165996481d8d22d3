package com.zoho.scanner.engine.core.geometry

import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.atan2

/**
 * Four corners of a page in coordinate space [S], in the order top-left, top-right,
 * bottom-right, bottom-left.
 */
data class Quad<S : Space>(val tl: Point<S>, val tr: Point<S>, val br: Point<S>, val bl: Point<S>) {

    val corners: List<Point<S>> get() = listOf(tl, tr, br, bl)

    /** Edges in corner order: top, right, bottom, left. */
    val edges: List<Pair<Point<S>, Point<S>>> get() = listOf(tl to tr, tr to br, br to bl, bl to tl)

    val topLength: Double get() = tl.distanceTo(tr)
    val rightLength: Double get() = tr.distanceTo(br)
    val bottomLength: Double get() = br.distanceTo(bl)
    val leftLength: Double get() = bl.distanceTo(tl)

    /** Shoelace area; its sign tells the winding of the corners. */
    val signedArea: Double
        get() {
            val c = corners
            var s = 0.0
            for (i in c.indices) {
                val a = c[i]
                val b = c[(i + 1) % c.size]
                s += a.x * b.y - b.x * a.y
            }
            return 0.5 * s
        }

    val area: Double get() = abs(signedArea)

    /** Mean of the four corners. */
    val centroid: Point<S> get() = Point(corners.sumOf { it.x } / 4.0, corners.sumOf { it.y } / 4.0)

    /** Interior angle at each corner, in degrees, in corner order. */
    val interiorAngles: List<Double>
        get() {
            val c = corners
            return c.indices.map { i ->
                val p = c[i]
                val prev = c[(i + 3) % 4]
                val next = c[(i + 1) % 4]
                val u = Vec(prev.x - p.x, prev.y - p.y)
                val v = Vec(next.x - p.x, next.y - p.y)
                val len = u.length * v.length
                if (len == 0.0) 0.0 else Math.toDegrees(acos(((u dot v) / len).coerceIn(-1.0, 1.0)))
            }
        }

    /** True when every turn along the corners goes the same way (no self-crossing, no dent). */
    fun isConvex(): Boolean {
        val c = corners
        var sign = 0
        for (i in c.indices) {
            val a = c[i]
            val b = c[(i + 1) % 4]
            val d = c[(i + 2) % 4]
            val cross = Vec(b.x - a.x, b.y - a.y) cross Vec(d.x - b.x, d.y - b.y)
            if (cross == 0.0) return false
            val s = if (cross > 0) 1 else -1
            if (sign == 0) sign = s else if (s != sign) return false
        }
        return true
    }

    /** Maps every corner with [f], keeping the corner order. */
    fun <T : Space> map(f: (Point<S>) -> Point<T>): Quad<T> = Quad(f(tl), f(tr), f(br), f(bl))

    companion object {
        /** The whole image as a quad. */
        fun fullFrame(size: ImageSize): Quad<StillPx> {
            val w = size.width.toDouble()
            val h = size.height.toDouble()
            return Quad(Point(0.0, 0.0), Point(w, 0.0), Point(w, h), Point(0.0, h))
        }

        /**
         * Puts four points in top-left, top-right, bottom-right, bottom-left order: sorted by
         * angle about their mean (clockwise on screen, y down), starting from the point with the
         * smallest x + y.
         */
        fun <S : Space> ordered(points: List<Point<S>>): Quad<S> {
            require(points.size == 4) { "A quad needs 4 points, got ${points.size}" }
            val cx = points.sumOf { it.x } / 4.0
            val cy = points.sumOf { it.y } / 4.0
            val sorted = points.sortedBy { atan2(it.y - cy, it.x - cx) }
            val start = sorted.indices.minByOrNull { sorted[it].x + sorted[it].y } ?: 0
            val c = List(4) { sorted[(start + it) % 4] }
            return Quad(c[0], c[1], c[2], c[3])
        }
    }
}
