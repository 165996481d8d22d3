package com.zoho.scanner.engine.ui.crop

import com.zoho.scanner.engine.core.geometry.Point
import com.zoho.scanner.engine.core.geometry.ViewPx

/**
 * Placement of the magnifier lens around the finger while dragging a handle: the lens
 * is shifted horizontally by [SIDE_SHARE] × (gap + radius) towards the middle of [safe],
 * and placed above the finger, or below it when it would not fit above. When it fits
 * neither way, the position above is used. The result is always clamped into [safe].
 */
object Magnifier {
    /** Horizontal share of the gap+radius offset. */
    private const val SIDE_SHARE = 0.5

    /** Lens circle centre in view pixels, for the radius / finger→lens gap in px. */
    fun center(
        finger: Point<ViewPx>,
        safe: ScreenRect,
        radiusPx: Double,
        gapPx: Double,
    ): Point<ViewPx> {
        val sep = gapPx + radiusPx
        // The horizontal shift points towards the middle of safe, so a finger in the left half
        // pushes the lens right.
        val side = if (finger.x < (safe.left + safe.right) / 2) 1.0 else -1.0
        val dx = side * sep * SIDE_SHARE
        val above = Point<ViewPx>(finger.x + dx, finger.y - sep)
        val below = Point<ViewPx>(finger.x + dx, finger.y + sep)
        // Prefer above the finger; fall back to below when it'd clip.
        val chosen = listOf(above, below).firstOrNull { fits(it, safe, radiusPx) }
            ?: above
        // maxOf keeps the coerceIn bounds ordered when safe is narrower or shorter than the lens
        // diameter, where coerceIn would throw. The lens then sits at the left or top edge plus
        // radius.
        return Point(
            x = chosen.x.coerceIn(safe.left + radiusPx, maxOf(safe.left + radiusPx, safe.right - radiusPx)),
            y = chosen.y.coerceIn(safe.top + radiusPx, maxOf(safe.top + radiusPx, safe.bottom - radiusPx)),
        )
    }

    private fun fits(c: Point<ViewPx>, safe: ScreenRect, r: Double): Boolean =
        c.x - r >= safe.left && c.x + r <= safe.right &&
            c.y - r >= safe.top && c.y + r <= safe.bottom
}
