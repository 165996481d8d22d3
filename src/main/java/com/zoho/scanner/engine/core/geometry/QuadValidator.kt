package com.zoho.scanner.engine.core.geometry

/**
 * Decides whether a [Quad] is believable as a document rectangle.
 *
 * Checks are **independent** and each returns a reason, collected in the
 * failure set of the [Result].
 *
 * Thresholds are constructor parameters rather than constants.
 *
 * Note what is deliberately **absent**: there is no aspect-ratio check.
 */
class QuadValidator(
    /** Quad area as a fraction of frame area. Below this, too small to scan. */
    private val minAreaFraction: Double = 0.10,
    /** Every interior angle must sit in [minAngleDeg, maxAngleDeg]. */
    private val minAngleDeg: Double = 45.0,
    private val maxAngleDeg: Double = 135.0,
    /** Reject quads with any edge shorter than this fraction of the frame diagonal. */
    private val minEdgeDiagonalFraction: Double = 0.08,
    /** Corners may sit slightly outside the frame; reject if they go further than this fraction of the diagonal. */
    private val maxOutsideDiagonalFraction: Double = 0.02,
    /** A non-convex quad passes the convexity check if it lacks at most this fraction of its hull's area. */
    private val maxConvexityDeficiencyFraction: Double = 0.0,
) {

    enum class Failure {
        NOT_CONVEX,
        TOO_SMALL,
        BAD_ANGLE,
        SHORT_EDGE,
        OUTSIDE_FRAME,
    }

    data class Result(val failures: Set<Failure>) {
        val isValid: Boolean get() = failures.isEmpty()
    }

    /**
     * [quad] must already be in the coordinate space described by [frame].
     * If you have it in normalized [0,1] coordinates, transform first.
     */
    fun <S : Space> validate(quad: Quad<S>, frame: ImageSize): Result {
        // Every check runs, so callers see all reasons at once, not just the first.
        val f = mutableSetOf<Failure>()

        // Non-convex is a categorical rejection; no other check is reported then.
        if (!quad.isConvex() &&
            (maxConvexityDeficiencyFraction <= 0.0 || convexityDeficiency(quad) > maxConvexityDeficiencyFraction)
        ) {
            return Result(setOf(Failure.NOT_CONVEX))
        }

        // Both areas must be in the same units, which is why the quad must be in frame space. For
        // a 1000x800 frame, below 80,000 px² fails.
        if (quad.area < minAreaFraction * frame.area) f.add(Failure.TOO_SMALL)

        if (quad.interiorAngles.any { it < minAngleDeg || it > maxAngleDeg }) {
            f.add(Failure.BAD_ANGLE)
        }

        // Tied to the diagonal so it scales with resolution. For a 1000x750 frame the diagonal is
        // 1250 and the minimum edge is 100 px.
        val minEdge = minEdgeDiagonalFraction * frame.diagonal
        if (quad.edges.any { (a, b) -> a.distanceTo(b) < minEdge }) {
            f.add(Failure.SHORT_EDGE)
        }

        // With a 1250 px diagonal the slop is 25 px, so a corner at x = -25 still passes.
        val slop = maxOutsideDiagonalFraction * frame.diagonal
        if (quad.corners.any {
                it.x < -slop || it.y < -slop ||
                    it.x > frame.width + slop || it.y > frame.height + slop
            }
        ) {
            f.add(Failure.OUTSIDE_FRAME)
        }

        return Result(f)
    }

    /** (hull area − quad area) / hull area; 1 when the hull is degenerate. */
    private fun <S : Space> convexityDeficiency(quad: Quad<S>): Double {
        val pts = quad.corners.sortedWith(compareBy({ it.x }, { it.y }))
        fun turn(o: Point<S>, a: Point<S>, b: Point<S>) = (a.x - o.x) * (b.y - o.y) - (a.y - o.y) * (b.x - o.x)
        val hull = mutableListOf<Point<S>>()
        for (pass in 0..1) {
            val start = hull.size
            for (p in if (pass == 0) pts else pts.reversed()) {
                while (hull.size >= start + 2 && turn(hull[hull.size - 2], hull[hull.size - 1], p) <= 0) hull.removeAt(hull.size - 1)
                hull.add(p)
            }
            hull.removeAt(hull.size - 1)
        }
        var s = 0.0
        for (i in hull.indices) {
            val a = hull[i]; val b = hull[(i + 1) % hull.size]
            s += a.x * b.y - b.x * a.y
        }
        val hullArea = kotlin.math.abs(s) / 2.0
        return if (hullArea <= 0.0) 1.0 else (hullArea - quad.area) / hullArea
    }
}
