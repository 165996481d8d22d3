/*
 * Keeps the outline, frame size and readiness from the last live state and redraws the outline
 * over the preview whenever it is invalidated. show stores the state's normalized quad and frame
 * size and works out readiness from the gate. onDraw maps the quad from normalized coordinates to
 * frame pixels, then to view pixels with the same center-crop fill the preview uses, and paints a
 * translucent fill under a stroked border. clear drops only the outline, so nothing is drawn until
 * the next show.
 */
package com.zoho.scanner.engine.camera.android

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import com.zoho.scanner.engine.core.geometry.Analysis
import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.geometry.Normalized
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.Transform
import com.zoho.scanner.engine.core.geometry.ViewPx
import com.zoho.scanner.engine.core.session.AutoCaptureGate

/**
 * Draws the live page outline of a [ScanCamera.LiveState] over a fill-center camera preview:
 * [outlineColor] while searching or waiting, [readyColor] once the gate holds or fires.
 */
class OutlineOverlayView(context: Context) : View(context) {

    var outlineColor: Int = Color.WHITE
    var readyColor: Int = Color.GREEN
    var strokeWidthPx: Float = 6f

    private var outline: Quad<Normalized>? = null
    private var frame: ImageSize? = null
    /**
     * True when the gate is Holding, Fire or Capturing; onDraw then uses readyColor.
     */
    private var ready = false

    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
    }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val path = Path()

    fun show(state: ScanCamera.LiveState) {
        outline = state.outline
        frame = state.frame
        val gate = state.gate
        ready = gate is AutoCaptureGate.GateState.Holding ||
            gate == AutoCaptureGate.GateState.Fire || gate == AutoCaptureGate.GateState.Capturing
        invalidate()
    }

    fun clear() {
        // The frame size is kept; onDraw returns early while there is no outline.
        outline = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val quad = outline ?: return
        val size = frame ?: return
        // Before layout the view has no size, so the crop-fill transform would have nothing to fit
        // into.
        if (width == 0 || height == 0) return
        // Normalized frame coordinates → frame pixels → view pixels, cropped the way the preview is.
        val toView = Transform.fromNormalized<Analysis>(size)
            .then(Transform.centerCropFill<Analysis, ViewPx>(size, ImageSize(width, height)))
        val corners = toView.map(quad).corners
        path.reset()
        // Corners come in top-left, top-right, bottom-right, bottom-left order, so the path goes
        // round the page without crossing itself.
        corners.forEachIndexed { i, p ->
            if (i == 0) path.moveTo(p.x.toFloat(), p.y.toFloat()) else path.lineTo(p.x.toFloat(), p.y.toFloat())
        }
        path.close()
        val color = if (ready) readyColor else outlineColor
        // Same hue at alpha 48 of 255, so the page stays visible under the fill; for example,
        // green becomes argb(48, 0, 255, 0).
        fill.color = Color.argb(48, Color.red(color), Color.green(color), Color.blue(color))
        stroke.color = color
        stroke.strokeWidth = strokeWidthPx
        canvas.drawPath(path, fill)
        canvas.drawPath(path, stroke)
    }
}
