/*
 * A RelativeLayout that registers a PaintClickListener on itself at creation. It holds an angle, a
 * rotation flag and width and height values that callers set; the width, height and flag are only
 * stored here. Setting angle stores it as a float and redraws, while reading it truncates back to
 * an int. getChildStaticTransformation returns true for every child without changing the
 * Transformation.
 */
package com.zoho.android.documentscanner.handdraw

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Transformation
import android.widget.RelativeLayout

class SketchCustomLayout(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    private var viewRotated = false

    var layoutWidth = 0
        private set

    var layoutHeight = 0
        private set

    var angle: Int
        get() = angleValue.toInt()
        set(degrees) {
            angleValue = degrees.toFloat()
            invalidate()
        }

    private var angleValue = 0F

    init {
        setOnClickListener(PaintClickListener(this))
    }

    /**
     * Used by animations to transform drawing.
     */
    override fun getChildStaticTransformation(child: View, t: Transformation): Boolean {
        return true
    }

    fun setHeight(h: Int){
        this.layoutHeight = h
    }

    fun setWidth(w: Int){
        this.layoutWidth = w
    }

    fun setViewRotation(rotated: Boolean) {
        this.viewRotated = rotated
    }

    public override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
    }

}
