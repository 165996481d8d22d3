/*
 * Draws the comment theme icon stretched over a square view. Its side is fixed once, at
 * construction, from 48dp times the zoom scale of the given ITalkToZoomView, so a later zoom
 * change does not resize it.
 */
package com.zoho.shapes.view

import android.content.Context
import android.graphics.Canvas
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.zoho.shapes.R
import com.zoho.shapes.editor.ITalkToZoomView

internal class CommentDrawableView(
        context: Context,
        iTalkToZoomView: ITalkToZoomView
) : View(
        context
) {
    private val commentDrawable = context.getDrawable(R.drawable.ic_cc_theme)

    init {
        // 48dp scaled by the current zoom
        val width = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, context.resources.displayMetrics) * iTalkToZoomView.zoomScale).toInt()
        // For example, at density 2 and zoom 1.5, 48dp becomes 96 pixels and the view is a
        // 144-pixel square.
        layoutParams = ViewGroup.LayoutParams(width, width)
    }

    override fun onDraw(canvas: Canvas) {
        // Bounds are reset on each draw, so the icon fills whatever size layout gave the view.
        commentDrawable!!.setBounds(0, 0, width, height)
        commentDrawable.draw(canvas)
    }
}
