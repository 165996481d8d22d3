/*
 * Axis-aligned rectangle in view pixels, with derived size, an edge-inclusive point test, and a
 * factory for squares centred on a point.
 */
package com.zoho.scanner.engine.ui.crop

import com.zoho.scanner.engine.core.geometry.Point
import com.zoho.scanner.engine.core.geometry.ViewPx

/** A rectangle in view pixels. */
data class ScreenRect(val left: Double, val top: Double, val right: Double, val bottom: Double) {
    val width: Double get() = right - left
    val height: Double get() = bottom - top
    /**
     * Closed ranges count points on the edges as inside.
     */
    operator fun contains(p: Point<ViewPx>): Boolean =
        p.x in left..right && p.y in top..bottom

    companion object {
        /**
         * For example, halfSize 10 gives a 20-px square.
         */
        fun around(c: Point<ViewPx>, halfSize: Double): ScreenRect = ScreenRect(
            c.x - halfSize,
            c.y - halfSize,
            c.x + halfSize,
            c.y + halfSize,
        )
    }
}
