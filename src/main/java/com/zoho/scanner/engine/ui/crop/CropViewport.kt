package com.zoho.scanner.engine.ui.crop

import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.geometry.Point
import com.zoho.scanner.engine.core.geometry.StillPx
import com.zoho.scanner.engine.core.geometry.ViewPx

/** The image-to-view transform: contain-fit into the view, then manual zoom/pan and a
 *  user rotation (0/90/180/270). All conversions go through the rotation. Pure. */
data class CropViewport(
    val image: ImageSize,
    val content: ScreenRect,
    val zoom: Double = 1.0,
    val panX: Double = 0.0,
    val panY: Double = 0.0,
    val rotation: Int = 0,
) {
    init {
        require(content.width > 0 && content.height > 0) { "Empty crop view" }
        require(zoom > 0.0) { "Zoom must be positive" }
        require(rotation in setOf(0, 90, 180, 270)) { "Rotation must be 0/90/180/270" }
    }

    /** Image size AFTER the user rotation is applied. */
    private val shownW: Double =
        if (rotation % 180 == 0) image.width.toDouble() else image.height.toDouble()
    private val shownH: Double =
        if (rotation % 180 == 0) image.height.toDouble() else image.width.toDouble()

    /**
     * Contain-fit uses the rotated size: a 4000×3000 image at 90° in a 1000×1000 view gives
     * min(1000/3000, 1000/4000) = 0.25, times zoom.
     */
    val scale: Double =
        minOf(content.width / shownW, content.height / shownH) * zoom
    /**
     * Centres the scaled image in the content rect, then shifts by pan. When zoomed past the view,
     * the offset goes negative.
     */
    private val offsetX: Double = content.left + (content.width - shownW * scale) / 2 + panX
    private val offsetY: Double = content.top + (content.height - shownH * scale) / 2 + panY

    val imageRect: ScreenRect
        get() = ScreenRect(offsetX, offsetY, offsetX + shownW * scale, offsetY + shownH * scale)

    /** Inverse of [toScreen]: undo the contain-fit/zoom/pan, then the user rotation. */
    fun toImage(p: Point<ViewPx>): Point<StillPx> {
        val w = image.width.toDouble()
        val h = image.height.toDouble()
        val ux = (p.x - offsetX) / scale
        val uy = (p.y - offsetY) / scale
        // Each branch undoes the matching branch of toScreen, so toImage(toScreen(p)) gives back
        // p.
        return when (rotation) {
            90 -> Point(uy, h - ux)
            180 -> Point(w - ux, h - uy)
            270 -> Point(w - uy, ux)
            else -> Point(ux, uy)
        }
    }

    /** Forward map: original-image pixels to view pixels. */
    fun toScreen(p: Point<StillPx>): Point<ViewPx> {
        val w = image.width.toDouble()
        val h = image.height.toDouble()
        // ux/uy are coordinates in the rotated image. At 90° the original origin (0,0) lands at
        // (h, 0).
        val (ux, uy) = when (rotation) {
            90 -> h - p.y to p.x
            180 -> w - p.x to h - p.y
            270 -> p.y to w - p.x
            else -> p.x to p.y
        }
        return Point(ux * scale + offsetX, uy * scale + offsetY)
    }
}
