package com.zoho.scanner.engine.ui.crop

import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.geometry.Point
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.StillPx
import com.zoho.scanner.engine.core.geometry.ViewPx
import kotlin.math.abs
import kotlin.math.hypot

/**
 * The crop editor's state: the adjustable quad plus the geometry of dragging its
 * corners and edges. Compose-free — every gesture API takes plain coordinates and
 * returns plain results.
 */
class CropEditor(
    /** The still's size, bounds included — the editor needs no bitmap to be reasoned about. */
    val image: ImageSize,
    /** Null when the scan found no page. */
    val detected: Quad<StillPx>?,
    /** Where the editor opens; null opens on the whole frame. */
    initial: Quad<StillPx>? = detected,
    /** Touch tolerance in ViewPx. */
    val touchRadiusPx: Double,
) {
    /** What is being dragged. */
    enum class Handle(val isCorner: Boolean) {
        /**
         * Declaration order matters. Corners come first, so their ordinal is the corner index, and
         * edges at ordinals 4–7 map to edges 0–3. handles() inserts in this order, which decides
         * ties.
         */
        TL(true), TR(true), BR(true), BL(true),
        TOP(false), RIGHT(false), BOTTOM(false), LEFT(false);

        /** Corner index 0–3 → [Quad.corners] order (TL, TR, BR, BL). */
        val corner: Int get() = if (isCorner) ordinal else -1
        /** Edge index 0–3 ordered by the START corner, walking the perimeter (TOP 0-1 …). */
        val edge: Int get() = if (isCorner) -1 else ordinal - 4
    }

    private val opened = initial ?: Quad.fullFrame(image)

    var quad: Quad<StillPx> = opened
        private set

    var dragging: Handle? = null
        private set

    private var pointer: Int = -1
    /** Pointer→handle offset, so the handle follows the finger instead of jumping to it. */
    private var grab: Point<ViewPx> = Point(0.0, 0.0)
    /**
     * The snapshot edge drags compute from. It is refreshed on every successful onDown.
     */
    private var quadAtDown: Quad<StillPx> = quad

    /** Winding is fixed for the editor's lifetime: a drag may not flip the quad inside-out. */
    private val windingSign: Int = if (Quad.fullFrame(image).signedArea > 0) 1 else -1

    /** Whether the scan found a page. */
    fun isPageFound() = detected != null

    /** Back to where the editor opened. */
    fun reset(): Boolean = set(opened)

    /** The detected quad, or the whole frame when nothing was detected. */
    fun auto(): Boolean = set(detected ?: Quad.fullFrame(image))

    /** The whole-frame rectangle. */
    fun fullPage(): Boolean = set(Quad.fullFrame(image))

    /**
     * Install a quad from outside. Returns false when it fails [isAcceptable]: not convex,
     * wound against the opening frame, or with an edge below [MIN_EDGE_FRACTION] of the diagonal.
     */
    fun set(q: Quad<StillPx>): Boolean {
        // A rejected quad returns before the drag state is touched, so an ongoing drag continues.
        if (!isAcceptable(q)) return false
        // An accepted install ends any drag, so later moves from the old finger are ignored.
        dragging = null
        pointer = -1
        quad = q
        return true
    }

    /**
     * The handle nearest to [at] within [touchRadiusPx], or null when none is in reach.
     * Edge distances are weighted by [CORNER_PREFERENCE], so a corner wins over a nearby edge.
     */
    fun hitTest(viewport: CropViewport, at: Point<ViewPx>): Handle? {
        var hit: Handle? = null
        var best = Double.MAX_VALUE
        // Ties go to the earlier map entry, and corners are inserted first.
        for ((handle, screen) in handles(viewport)) {
            val d = screen.distanceTo(at)
            if (d > touchRadiusPx) continue
            // >1 so an exactly-tied pair (the corner plus the start end of an edge sharing it)
            // still goes to the corner.
            val cost = if (handle.isCorner) d else d * CORNER_PREFERENCE
            if (cost < best) { best = cost; hit = handle }
        }
        return hit
    }

    /**
     * A finger landed. Samples the point→handle offset at hit-test time (so the handle never
     * jumps to the finger) and starts a drag. Returns whether anything grabbed — a miss leaves
     * [dragging] null, and a second finger landing mid-drag is ignored.
     */
    fun onDown(pointerId: Int, at: Point<ViewPx>, viewport: CropViewport): Boolean {
        if (dragging != null) return false
        val handle = hitTest(viewport, at) ?: return false
        // The hit came from this same map for the same viewport, so getValue finds it.
        val grabbed = handles(viewport).getValue(handle)
        dragging = handle
        pointer = pointerId
        // Example: a handle at (100,100) and a finger at (104,97) give grab (-4,3). Each move adds
        // it back.
        grab = Point(grabbed.x - at.x, grabbed.y - at.y)
        quadAtDown = quad // an edge drag keys off the quad AT the start
        return true
    }

    /** The finger moved: recompute the handle and install the result when it is acceptable. */
    fun onMove(pointerId: Int, at: Point<ViewPx>, viewport: CropViewport) {
        val handle = dragging ?: return
        if (pointerId != pointer) return // a second finger can never steal the drag
        val screen = Point<ViewPx>(at.x + grab.x, at.y + grab.y)
        // Clamping in still pixels keeps the dragged point on the image even when the finger
        // leaves it.
        val image = clampToImage(viewport.toImage(screen))
        // A corner move starts from the current quad and an edge move from quadAtDown. A
        // degenerate edge leaves this move unapplied.
        val moved = if (handle.isCorner) moveCorner(handle.corner, image)
        else moveEdge(handle.edge, image) ?: return
        // Only a quad that passes validation is installed.
        if (isAcceptable(moved)) quad = moved
    }

    /** The finger came up. Only the finger that grabbed releases the drag. */
    fun onUp(pointerId: Int) {
        if (pointerId != pointer) return
        dragging = null
        pointer = -1
    }

    /** A cancelled gesture drops the drag unmoved. */
    fun onCancel(pointerId: Int) = onUp(pointerId)

    /**
     * The screen rectangles a host registers as system-gesture exclusion zones:
     * a box of [touchRadiusPx] around every handle.
     */
    fun gestureExclusionRects(viewport: CropViewport): List<ScreenRect> =
        handles(viewport).values.map { ScreenRect.around(it, touchRadiusPx) }

    /**
     * Where every handle is on screen, in [Handle] priority order (corners, then edges).
     * Edge handles are left out below [edgeHandleMinLengthPx] (too short to grab without
     * stealing a corner).
     */
    fun handles(viewport: CropViewport): Map<Handle, Point<ViewPx>> {
        val corners = quad.corners.map { viewport.toScreen(it) }
        val out = linkedMapOf<Handle, Point<ViewPx>>()
        Handle.entries.filter { it.isCorner }.forEach { out[it] = corners[it.corner] }
        Handle.entries.filterNot { it.isCorner }.forEach { edge ->
            val a = corners[edge.edge]
            // Edge i runs from corner i to corner i+1, and LEFT (3) wraps back to TL (0).
            val b = corners[(edge.edge + 1) % 4]
            // Example: a radius of 24 gives a 72 px minimum. An edge 60 px long on screen offers
            // only its corner handles.
            if (a.distanceTo(b) >= edgeHandleMinLengthPx) out[edge] = Point((a.x + b.x) / 2, (a.y + b.y) / 2)
        }
        return out
    }

    /** Edges shorter than this (ViewPx) get no handle. */
    val edgeHandleMinLengthPx: Double get() = 3.0 * touchRadiusPx

    // ── Corner translation ─────────────────────────────────────────────

    /** The current quad with corner [corner] moved to [target]. */
    private fun moveCorner(corner: Int, target: Point<StillPx>): Quad<StillPx> {
        val c = quad.corners.toMutableList()
        c[corner] = target
        return Quad(c[0], c[1], c[2], c[3])
    }

    // ── Edge translation ───────────────────────────────────────────────

    /**
     * The quad with edge `edge` translated toward [pointer], its two adjacent sides
     * re-meeting its endpoints at the extended lines' intersections. Returns null only when
     * the edge is degenerate.
     */
    private fun moveEdge(edge: Int, pointer: Point<StillPx>): Quad<StillPx>? {
        val c0 = quadAtDown.corners
        val p1 = c0[edge]
        val p2 = c0[(edge + 1) % 4]
        val a = c0[(edge + 3) % 4] // the adjacent corner across p1
        val b = c0[(edge + 2) % 4] // the adjacent corner across p2
        val ex = p2.x - p1.x
        val ey = p2.y - p1.y
        val len = hypot(ex, ey)
        if (len < 1e-9) return null // a degenerate edge cannot be moved

        // The unit normal is the edge direction turned 90°. Example: edge (0,0)→(10,0) gives
        // normal (0,1).
        val nx = -ey / len
        val ny = ex / len
        // Project the pointer travel onto the edge's normal.
        val t = (pointer.x - p1.x) * nx + (pointer.y - p1.y) * ny
        // Only the normal component moves the edge, and travel along it is dropped. Example:
        // normal (0,1) with the pointer 7 px off the line gives a shift of (0,7).
        val dx = t * nx
        val dy = t * ny
        val n1 = Point<StillPx>(p1.x + dx, p1.y + dy)
        val n2 = Point<StillPx>(p2.x + dx, p2.y + dy)

        // Meet the adjacent sides' lines; keep the shifted endpoint when they are near-parallel.
        val newP1 = intersect(n1, n2, a, p1) ?: n1
        val newP2 = intersect(n1, n2, b, p2) ?: n2

        val cs = quadAtDown.corners.toMutableList()
        // Clamping after intersecting can pull a corner off the translated line. isAcceptable
        // still vets the result.
        cs[edge] = clampToImage(newP1)
        cs[(edge + 1) % 4] = clampToImage(newP2)
        return Quad(cs[0], cs[1], cs[2], cs[3])
    }

    /**
     * Where line p1p2 meets line q1q2, or null when either is degenerate or the two are
     * within about 2.9° of parallel (|cross| / (|r|·|s|) below [PARALLEL_SIN]).
     */
    private fun intersect(
        p1: Point<StillPx>, p2: Point<StillPx>,
        q1: Point<StillPx>, q2: Point<StillPx>,
    ): Point<StillPx>? {
        val rx = p2.x - p1.x
        val ry = p2.y - p1.y
        val sx = q2.x - q1.x
        val sy = q2.y - q1.y
        // This is the 2D cross product of the directions, zero for parallel lines.
        val denom = rx * sy - ry * sx
        val scale = hypot(rx, ry) * hypot(sx, sy)
        // Dividing by the length product makes the parallel test independent of segment lengths.
        if (scale < 1e-9 || abs(denom) / scale < PARALLEL_SIN) return null
        // tr is the parameter along p1p2 where it meets q1q2. The point is p1 + tr·r.
        val tr = ((q1.x - p1.x) * sy - (q1.y - p1.y) * sx) / denom
        return Point(p1.x + tr * rx, p1.y + tr * ry)
    }

    private fun clampToImage(p: Point<StillPx>): Point<StillPx> =
        Point(p.x.coerceIn(0.0, image.width.toDouble()), p.y.coerceIn(0.0, image.height.toDouble()))

    // ── Acceptance ─────────────────────────────────────────────────────

    /**
     * A convex quad, wound as the editor was opened, with every edge at least
     * [MIN_EDGE_FRACTION] of the image diagonal.
     */
    private fun isAcceptable(q: Quad<StillPx>): Boolean {
        // Convexity allows either winding. The next check rejects a mirrored quad.
        if (!q.isConvex()) return false
        // A zero-area quad also fails here.
        if (q.signedArea * windingSign <= 0) return false
        // Example: a 3000×4000 still has a 5000 px diagonal, so every edge needs at least 100 px.
        val shortest = image.diagonal * MIN_EDGE_FRACTION
        return q.edges.all { (a, b) -> a.distanceTo(b) >= shortest }
    }

    companion object {
        /** Each edge must be at least 2% of the image diagonal. */
        const val MIN_EDGE_FRACTION = 0.02

        /** Lines whose |cross| / (|r|·|s|) falls below this (about 2.9°) count as parallel. */
        private const val PARALLEL_SIN = 0.050

        /** Weight on an edge handle's distance, so corners win near ties. */
        const val CORNER_PREFERENCE = 1.25
    }
}
