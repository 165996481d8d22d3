/*
 * Computes graphics-layer changes for the dragged tile from the pointer and grab states that
 * handleDragGestures writes.
 */
package com.zoho.scanner.engine.ui.tray

import app.db.query.MutableState

import geometry.RequestBody2

import graphics.CameraEvent
import graphics.GraphicsLayerImpl

import lazygrid.ActionClickListener
import lazygrid.LayoutRefreshRunnable

// While dragging, lifts the tile and moves it so it follows the pointer.
private class DragGraphicsLayerBlock(
    private val grid: LayoutRefreshRunnable,
    private val dragging: Boolean,
    private val id: String,
    private val pointer: MutableState<Long>,
    private val grab: MutableState<Long>,
) : Function1<CameraEvent, Unit> {

    override fun invoke(graphicsLayer: CameraEvent) {
        val item = grid.layoutInfo().visibleItems.find { (it as ActionClickListener).key == id }
        // Leaves the layer untouched when not dragging or when the tile is not among the visible
        // items.
        if (dragging && item != null) {
            val measured = item as ActionClickListener
            val layer = graphicsLayer as GraphicsLayerImpl
            val ptrX = RequestBody2.x(pointer.value)
            val grabX = RequestBody2.x(grab.value)
            // Subtracting grab and tile position keeps the grabbed point under the pointer:
            // pointer x 280, grab 30 and tile x 200 give 50.
            layer.setTranslationX(ptrX - grabX - (measured.offset shr 32).toInt())
            val ptrY = RequestBody2.y(pointer.value)
            val grabY = RequestBody2.y(grab.value)
            layer.setTranslationY(ptrY - grabY - (measured.offset and 0xffffffffL).toInt())
            layer.setScaleX(1.05f)
            layer.setScaleY(1.05f)
            // Multiplying 12 by the density gives the shadow elevation in pixels.
            layer.setShadowElevation(12 * layer.graphicsDensity.getDensity())
        }
    }
}
