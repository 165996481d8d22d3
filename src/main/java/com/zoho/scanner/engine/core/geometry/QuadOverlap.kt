package com.zoho.scanner.engine.core.geometry

import kotlin.math.abs

/**
 * Overlap metrics between two [Quad]s.
 *
 * Only convex quads have a well-defined intersection here (Sutherland–Hodgman
 * clipping assumes a convex clipper); non-convex input returns 0 rather than
 * a wrong answer.
 */
object QuadOverlap {

    /**
     * [a] and [b] must be in the same coordinate space.
     */
    fun <S : Space> iou(a: Quad<S>, b: Quad<S>): Double {
        if (!a.isConvex() || !b.isConvex()) return 0.0
        val inter = intersectionArea(a, b)
        // Inclusion–exclusion: the overlap is counted in both areas, so subtract it once.
        val union = a.area + b.area - inter
        // Both quads degenerate gives a union of 0; return 0 instead of the NaN from 0/0.
        return if (union <= 0.0) 0.0 else inter / union
    }

    fun <S : Space> intersectionArea(a: Quad<S>, b: Quad<S>): Double {
        if (!a.isConvex() || !b.isConvex()) return 0.0
        val poly = clip(a.corners.map { it.x to it.y }, b.corners.map { it.x to it.y })
        return polygonArea(poly)
    }

    /**
     * Largest distance between corresponding corners of two quads.
     */
    fun <S : Space> maxCornerShift(a: Quad<S>, b: Quad<S>): Double =
        a.corners.zip(b.corners).maxOf { (pa, pb) -> pa.distanceTo(pb) }

    // ---- Sutherland–Hodgman ----

    private fun clip(
        subject: List<Pair<Double, Double>>,
        clipper: List<Pair<Double, Double>>,
    ): List<Pair<Double, Double>> {
        var output = subject
        // The sign makes "inside" test non-negative for either clipper winding, so clockwise and
        // counter-clockwise corner orders both work.
        val sign = if (signedArea(clipper) >= 0) 1.0 else -1.0

        for (i in clipper.indices) {
            val a = clipper[i]
            val b = clipper[(i + 1) % clipper.size]
            val input = output
            output = mutableListOf()
            // Once the subject is clipped away, later edges cannot restore it; the result stays
            // empty and its area is 0.
            if (input.isEmpty()) break

            for (j in input.indices) {
                val cur = input[j]
                val prev = input[(j - 1 + input.size) % input.size]
                // Points exactly on the clip edge count as inside, so shared boundaries keep their
                // vertices.
                val curIn = side(sign, a, b, cur) >= 0
                val prevIn = side(sign, a, b, prev) >= 0
                when {
                    curIn && prevIn -> output.add(cur)
                    // Entering the inside half-plane: emit the crossing point, then the inside
                    // vertex.
                    curIn && !prevIn -> { output.add(intersect(prev, cur, a, b)); output.add(cur) }
                    // Leaving: only the crossing point is kept.
                    !curIn && prevIn -> output.add(intersect(prev, cur, a, b))
                }
            }
        }
        return output
    }

    private fun side(
        sign: Double,
        a: Pair<Double, Double>,
        b: Pair<Double, Double>,
        p: Pair<Double, Double>,
    ): Double {
        val cross = (b.first - a.first) * (p.second - a.second) -
            (b.second - a.second) * (p.first - a.first)
        return cross * sign
    }

    /**
     * Intersection of the line through [p1], [p2] with the line through [a], [b].
     * Returns [p2] when the lines are (nearly) parallel.
     */
    private fun intersect(
        p1: Pair<Double, Double>,
        p2: Pair<Double, Double>,
        a: Pair<Double, Double>,
        b: Pair<Double, Double>,
    ): Pair<Double, Double> {
        val x1 = p1.first; val y1 = p1.second
        val x2 = p2.first; val y2 = p2.second
        // Clip edge as a1*x + b1*y = c1, subject edge as a2*x + b2*y = c2.
        val a1 = b.second - a.second
        val b1 = a.first - b.first
        val c1 = b1 * a.second + a1 * a.first
        val a2 = y2 - y1
        val b2 = x1 - x2
        val c2 = y1 * b2 + x1 * a2
        val den = a1 * b2 - a2 * b1
        // Guards against dividing by a near-zero determinant.
        if (abs(den) < 1e-12) return p2
        val px = (b2 * c1 - b1 * c2) / den
        val py = (a1 * c2 - a2 * c1) / den
        return px to py
    }

    private fun polygonArea(poly: List<Pair<Double, Double>>): Double {
        // Fewer than 3 vertices (no overlap, or contact at a point or edge) enclose no area.
        if (poly.size < 3) return 0.0
        return abs(signedArea(poly))
    }

    private fun signedArea(poly: List<Pair<Double, Double>>): Double {
        var s = 0.0
        for (i in poly.indices) {
            val (x0, y0) = poly[i]
            val (x1, y1) = poly[(i + 1) % poly.size]
            // Shoelace term. For the unit square (0,0),(1,0),(1,1),(0,1) the terms are 0, 1, 1, 0,
            // so s = 2 and the area is 1.
            s += x0 * y1 - x1 * y0
        }
        return 0.5 * s
    }
}
