/*
 * A horizontal slider view that draws a pill-shaped bar. The bar fades from selectedColor at the
 * left edge to fully transparent at the right, with a translucent white round knob placed from the
 * value slot colorHSV[2]. Until the view is first touched, onDraw sets that slot from
 * oldAlphaValue / 255. After that, onTouchEvent hands move events to ThrottledTouchEventHandler
 * and passes the release straight to onMotionUpdate, which maps x to the slot and redraws. On
 * release it reports the slot scaled to 0–255 through onColorPreviewChanged. setColor changes hue
 * and saturation but keeps the slot.
 */
package com.zoho.android.documentscanner.handdraw

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.interfaces.ColorChangeListener
import com.zoho.android.documentscanner.interfaces.Updatable
import android.util.Log
import kotlin.math.roundToInt

class OpacitySlider(context: Context, attrs: AttributeSet) : View(context, attrs), Updatable {

    /**
     * Fraction of the usable track from its left end: 0 at the left clamp, 1 at the right clamp.
     * Only onMotionUpdate sets it.
     */
    private var currentValue = 0f

    private var mListener: ColorChangeListener? = null
    private var colorWheelRadius = 0


    private val DEFAULT_CIRCLE_COLOR = Color.RED
    private val colorHSV = floatArrayOf(0f, 0f, 1f)
    /**
     * An alpha from 0 to 255 that places the knob until the first touch; onDraw divides it by 255,
     * so 128 becomes about 0.502.
     */
    var oldAlphaValue = 0

    private var colorWheelBitmap: Bitmap? = null
    private var colorWheelPaint: Paint? = null
    private var colorPointerPaint: Paint? = null
    private var colorPointerCoords: RectF? = null

    private val paint: Paint = Paint()

    private val valueSliderPaint: Paint = Paint()
    private var valueSliderWidth = 0f
    private var valueSliderHeight = 0f
    
    private var sliderX = 0f

    /**
     * Inset at each end of the touch range, set to a quarter of the height in onSizeChanged; it is
     * 0 before the first layout.
     */
    private var selectorSize = 0f

    private var valuePointer: Int = context.resources.getInteger(R.integer.color_select_circle_radius)

    private var valueRoundRadius: Int = (valuePointer / 2)

    private val valuePointerPaint: Paint = Paint()

    private var rect1: RectF? = null

    /**
     * Set by the first touch event and never cleared in this class, so from then on onDraw stops
     * resetting the slot from oldAlphaValue.
     */
    private var pointerTouch = false

    private val circleColor = DEFAULT_CIRCLE_COLOR

    private var sliderTouch = false

    /**
     * Start color of the gradient. Its own alpha is kept, because the gradient uses it as given.
     */
    var selectedColor = 0

    private val touchHandler: ThrottledTouchEventHandler by lazy { ThrottledTouchEventHandler(this) }

    init {
        paint.isAntiAlias = true
        valueSliderPaint.isAntiAlias = true
        valueSliderPaint.isDither = true

        valuePointerPaint.style = Paint.Style.FILL
        valuePointerPaint.setARGB(200, 255, 255, 255)
        valuePointerPaint.strokeWidth = 10F
    }


    private var touchX = 0f
    private var touchY = 0f


    /**
     * Clamps x to [selectorSize, width - selectorSize] and maps it linearly, with the left end
     * giving an opaque slot of 1 and the right end 0. For width 400 and height 40, selectorSize is
     * 10, so x = 205 gives (205 - 10) / 380 ≈ 0.513 and the slot becomes ≈ 0.487.
     */
    override fun onMotionUpdate(event: MotionEvent) {
        var newX = event!!.x
        val maxSlider = selectorSize
        val minSlider = width - selectorSize
        newX = when {
            newX <= maxSlider -> maxSlider
            newX >= minSlider -> minSlider
            else -> newX
        }
        currentValue = (newX - maxSlider) / (minSlider - maxSlider)
        colorHSV[2] = (1 - currentValue)
        invalidate()
        // Only the release notifies the listener, so during a drag only the knob moves.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            if (mListener != null) {
                Log.e("color-before1",selectedColor.toString())
                Log.e("color-slider", "$color///$currentValue")


                val alpha = Color.alpha(selectedColor)
                val red = Color.red(selectedColor)
                val green = Color.green(selectedColor)
                val blue = Color.blue(selectedColor)
                // Slot scaled to a 0–255 alpha; for example, 255 × 0.487 ≈ 124.2 rounds to 124.
                val alpha2= (255*colorHSV[2]).roundToInt()
                Log.e("color-a",alpha2.toString())
                mListener?.onColorPreviewChanged(alpha2)
            }
        }
    }


    /**
     * Built fresh from colorHSV on each read, so it reflects the slot as it stands; here it is
     * only logged.
     */
    val color: Int
        get() {
            return Color.HSVToColor(colorHSV)
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        Log.e("color-OpacitySlider",color.toString())

        val w = width
        val h = height
        val drawableWidth = w - (paddingLeft + paddingRight)
        val drawableHeight = h - (paddingTop + paddingBottom)
        val drawableMin = Math.min(drawableWidth, drawableHeight)
        val hue = colorHSV[0]
        val sat = colorHSV[1]
        val dimen = resources.getDimension(R.dimen.color_wheel_border)
        val dimen2 = resources.getDimension(R.dimen.color_wheel_thickness)

        val width2 = width.toFloat()

        // The gradient runs from selectedColor at x = 0 to the fully transparent int 0 at the
        // right edge. Drawing it with corner radius h / 2 gives the pill shape.
        val t = LinearGradient(
                0f,
                0f,
                width2, 0f,
                selectedColor, 0, Shader.TileMode.CLAMP)
        paint.shader = t
        rect1 = RectF(0f, 0f, width2, h.toFloat())
        canvas.drawRoundRect(
                rect1!!, height /
                2.toFloat(), height / 2.toFloat(), paint)

        Log.e("height-slider", h.toString())

        valueSliderHeight = h.toFloat()

        // Before any touch the knob follows oldAlphaValue, so changing that field shows on the
        // next redraw.
        if (!pointerTouch) {
            colorHSV[2] = (oldAlphaValue/255.0).toFloat()
        }
        Log.e("alpha", colorHSV[2].toString())
        // A slot of 1 puts sliderX at 0 and a slot of 0 puts it at the full width. The knob center
        // is drawn half a height left of sliderX, or pinned at half a height from the left when
        // that would cross the edge. For width 400 and height 40, slot 0.5 centers the knob at x
        // 180, and slot 1 pins it at x 20.
        sliderX = rect1!!.left + (1 - colorHSV[2]) * width2



        if (sliderX - valueSliderHeight >= rect1!!.left) {
            canvas.drawCircle(
                sliderX-valueSliderHeight/2,
                valueSliderHeight/2,
                height /
                2.toFloat(), valuePointerPaint)
        }else{
            canvas.drawCircle(
                    rect1!!.left + valueSliderHeight/2,
                    valueSliderHeight/2,
                    height /
                            2.toFloat(), valuePointerPaint)
        }

    }

    /**
     * This is called during layout when the size of this view has changed. If
     * you were just added to the view hierarchy, you're called with the old
     * values of 0.
     *
     * @param w Current width of this view.
     * @param h Current height of this view.
     * @param oldw Old width of this view.
     * @param oldh Old height of this view.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {


        // For a height of 40 this gives a 10 px inset at each end of the touch range.
        selectorSize = h * 0.25f
        super.onSizeChanged(w, h, oldw, oldh)

    }

    /**
     * Returning true on ACTION_DOWN keeps the gesture's later events coming here. Moves go to the
     * throttled handler, while the release is applied directly. Any other action, or a null event,
     * falls through to super.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        pointerTouch = true
        val action = event?.action
        touchX = event?.x ?: 0f
        touchY = event?.y ?: 0f


        if (action != null) {
            when (action) {
                MotionEvent.ACTION_DOWN-> {
                    Log.e("act","down")
                    return true
                }
                MotionEvent.ACTION_MOVE-> {
                    Log.e("act","move")
                    event?.let { touchHandler.handleEvent(it) }
                }
                MotionEvent.ACTION_UP ->{
                    Log.e("act","up")
                    event?.let { onMotionUpdate(it) }
                }
            }
        }

        return super.onTouchEvent(event)
    }





    /**
     * Also stores scolor as the gradient start color used by the next onDraw.
     */
    fun setColor(scolor: Int) {
        selectedColor = scolor
        Log.e("color-before5",selectedColor.toString())

        // Overwrites hue and saturation and keeps the value. onDraw then replaces the value with oldAlphaValue
        // unless the slider was touched.
        val value = colorHSV[2]
        Color.colorToHSV(scolor, colorHSV)
        colorHSV[2] = value
        invalidate()
    }

    /**
     * This view calls the listener only through onColorPreviewChanged, with an alpha from 0 to
     * 255.
     */
    fun setOnAlphaChangeListener(listener: ColorChangeListener) {
        mListener = listener
    }

}
