/*
 * Extends TextPaint so that styling calls skip work when the same value is set again, since each
 * setter compares against a cached copy of the last value it applied. Brushes and solid colours
 * share that cache. Applying a solid colour drops the cached shader, brush and size, and a shader
 * brush clears the cached colour. Some settings go through a PaintDelegate that is created on
 * first access and reused.
 */
package app.text

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import api.jsonfactory.ColorWithAlpha
import app.db.query.ComposeHelper
import app.db.query.State
import app.dispatch.SwitchDispatcher
import textstyle.TextDecoration
import geometry.Size
import graphics.Brush
import graphics.PaintDelegate
import graphics.ShaderBrush
import graphics.Shadow
import graphics.SolidBrush
import graphics.ULongConstants
import drawing.DrawStyle
import drawing.Fill
import drawing.Stroke
import kotlin.NoWhenBranchMatchedException

class StyledTextPaint(flags: Int) : TextPaint(flags) {

    private var currentTextDecoration: TextDecoration? = null
    /**
     * Starts at 0, so a first applyAlpha(0) returns early without touching the delegate.
     */
    private var currentAlpha: Int = 0
    private var currentShadow: Shadow? = null
    private var currentColor: ULongConstants? = null
    private var currentBrush: Brush? = null
    private var shaderState: State<Shader>? = null
    private var currentSize: Size? = null
    private var currentDrawStyle: DrawStyle? = null

    private var _delegate: PaintDelegate? = null
    val delegate: PaintDelegate
        get() = _delegate ?: PaintDelegate(this).also { _delegate = it }


    fun applyAlpha(alpha: Int) {
        if (this.currentAlpha == alpha) return
        this.delegate.alpha = alpha
        this.currentAlpha = alpha
    }

    fun setBrush(brush: Brush?, size: ULong, alpha: Float) {
        // A null brush removes the shader and forgets the cached brush and size, but keeps the
        // cached colour.
        if (brush == null) {
            shaderState = null
            currentBrush = null
            currentSize = null
            shader = null
        } else if (brush is SolidBrush) {
            // A solid brush becomes a colour with the given alpha folded in, and then goes through
            // the same change check as any other colour.
            applySolidColor(ColorWithAlpha.withAlpha(alpha, brush.c))
        } else if (brush is ShaderBrush) {
            // rebuild the shader only when the brush or the size changed
            if (currentBrush != brush || currentSize == null || currentSize?.a!!.let { !Size.isSameSize(it, size) }) {
                // a size packing two NaN floats leaves the previous shader in place
                if (size != 9205357640488583168UL) {
                    currentBrush = brush
                    currentSize = Size(size)
                    shaderState = ComposeHelper.createState(SwitchDispatcher(brush, size))
                }
            }
            // Runs even when the shader was not rebuilt, so the shader from an earlier call is
            // reapplied; it is null if none has been built yet.
            this.delegate.shader = shaderState?.value
            // Clearing the cached colour makes the next applySolidColor apply its colour even if
            // it equals the one used before the shader.
            currentColor = null
            RequestBuilder.setPaintAlpha(this, alpha)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    fun applySolidColor(colorValue: ULong){
        // the colour value 16 is never applied
        if ((this.currentColor == null || this.currentColor?.a != colorValue) && colorValue != 16UL) {
            this.currentColor = ULongConstants(colorValue)
            this.color = Brush.colorToInt(colorValue)
            // If there was a shader previously, make sure to clear it
            this.shaderState = null
            this.currentBrush = null
            this.currentSize = null
            shader = null
        }
    }

    fun setDrawStyle(drawStyle: DrawStyle?) {
        // A null style leaves the paint's current style as it is.
        if (drawStyle == null || currentDrawStyle == drawStyle) return
        currentDrawStyle = drawStyle
        if (drawStyle == Fill) {
            style = Paint.Style.FILL
        } else if (drawStyle is Stroke) {
            // A Stroke's fields are copied into the delegate's stroke settings, whereas Fill sets
            // the paint's style directly.
            this.delegate.paintStyle = 1
            this.delegate.strokeWidth = drawStyle.b
            this.delegate.internalPaint.strokeMiter = drawStyle.c
            this.delegate.strokeJoin = drawStyle.e
            this.delegate.strokeCap = drawStyle.d
            this.delegate.pathEffect = drawStyle.f
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    fun setShadow(shadow: Shadow?) {
        if (shadow != null && currentShadow != shadow) {
            currentShadow = shadow
            if (currentShadow == Shadow.None) {
                // Shadow.None removes any shadow layer and is cached like any other shadow, so
                // setting it again does nothing.
                clearShadowLayer()
            } else {
                val radius = currentShadow!!.c
                // Android removes the shadow layer when the radius is 0, so a zero radius becomes
                // the smallest positive float to keep a sharp shadow.
                val blurRadius = if (radius == 0.0f) Float.MIN_VALUE else radius
                // the offset packs x in the high and y in the low 32 bits
                val x = Float.fromBits((currentShadow!!.b shr 32).toInt())
                val y = Float.fromBits((currentShadow!!.b and 0xffffffffL).toInt())
                val color =  Brush.colorToInt(currentShadow!!.a)
                setShadowLayer(blurRadius, x, y, color)
            }
        }
    }

    fun setTextDecoration(newTextDecoration: TextDecoration?) {
        if (newTextDecoration != null && currentTextDecoration != newTextDecoration) {
            currentTextDecoration = newTextDecoration
            val flags = currentTextDecoration!!.a

            // OR-ing in a bit leaves flags unchanged only if that bit is already set: flags 3
            // turns on underline and strike-through, and flags 2 turns on only strike-through.
            isUnderlineText = (flags or 1) == flags

            isStrikeThruText = (flags or 2) == flags
        }
    }
}
