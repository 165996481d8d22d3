/*
 * Drag shadow that follows a view's on-screen scale: the canvas is scaled when drawing, and the
 * reported shadow size and touch point are scaled by the same factors.
 */
package com.zoho.android.documentscanner.widgets

import android.graphics.Canvas
import android.graphics.Point
import android.view.View

class CustomDragShadowBuilder(view: View, private var touchX: Int, private var touchY: Int) : View.DragShadowBuilder(view) {
    override fun onDrawShadow(canvas: Canvas) {
        // The drawing follows the view's current scale, matching the shadow size below.
        canvas.scale(view.scaleX, view.scaleY)
        super.onDrawShadow(canvas)
    }

    override fun onProvideShadowMetrics(outShadowSize: Point?, outShadowTouchPoint: Point?) {
        // The base call fills in defaults, and both outputs are then overwritten: a 200×100 view
        // at scale 0.5 gives a 100×50 shadow, and touch point (40,20) becomes (20,10), with
        // fractions truncated by toInt.
        super.onProvideShadowMetrics(outShadowSize, outShadowTouchPoint)
        val width = view.width
        val height = view.height
        outShadowSize?.set((width * view.scaleX).toInt(), (height * view.scaleY).toInt())
        outShadowTouchPoint?.set(
            (touchX * view.scaleX).toInt(),
            (touchY * view.scaleY).toInt()
        )
    }
}
