/*
 * An image view that paints a rounded rectangle with a drop shadow as its own background bitmap
 * and pads its content so the image sits inside that shadow. Styled attributes read at
 * construction set the corner radius, shadow radius, offsets and shadow colour, and the padding on
 * each axis is the shadow radius plus the absolute offset. The background is rebuilt in
 * onSizeChanged, or in the next onLayout after invalidateShadow sets the force flag. Setting
 * isDoNotAddShadow stops rebuilding, makes the background transparent and removes the padding.
 */
package com.zoho.notebook.sdk.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.zoho.notebook.sdk.ui.R

class ShadowImageView : AppCompatImageView {
    private var mCornerRadius: Float = 0f
    private var mShadowRadius: Float = 0f
    private var mDx: Float = 0f
    private var mDy: Float = 0f
    private var mShadowColor: Int = 0
    private var mForceInvalidateShadow = false
    private var mInvalidateShadowOnSizeChanged = true
    private var mBGTransparent = false
    var isDoNotAddShadow = false
        set(value) {
            field = value
            when(value){
                true -> {
                    this.setBackgroundColor(resources.getColor(R.color.transparent))
                    this.setPadding(0,0,0,0)
                }
                false ->{
                    // Same padding rule as initView: with shadow radius 6 and dx -2, left and
                    // right padding are 8.
                    val padding = (mShadowRadius + Math.abs(mDx)).toInt()
                    val paddingY = (mShadowRadius + Math.abs(mDy)).toInt()
                    this.setPadding(padding, paddingY, padding, paddingY);
                }
            }
        }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context, attrs)
    }

    constructor(context: Context) : super(context, null) {
        initView(context, null)
    }

    /**
     * Returning 0 keeps the shadow bitmap background from imposing a minimum width or height on
     * the view.
     */
    override fun getSuggestedMinimumWidth(): Int {
        return 0;
    }

    override fun getSuggestedMinimumHeight(): Int {
        return 0;
    }

    fun ismBGTransparent(): Boolean {
        return mBGTransparent
    }

    fun setmBGTransparent(mBGTransparent: Boolean) {
        this.mBGTransparent = mBGTransparent
    }

    fun setInvalidateShadowOnSizeChanged(invalidateShadowOnSizeChanged: Boolean) {
        mInvalidateShadowOnSizeChanged = invalidateShadowOnSizeChanged
    }

    private fun createShadowBitmap(shadowWidth: Int, shadowHeight: Int, cornerRadius: Float, shadowRadius: Float,
                                   dx: Float, dy: Float, shadowColor: Int, fillColor: Int): Bitmap {
        val output = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        // Insetting by the shadow radius leaves room inside the bitmap for the blur on every side.
        val shadowRect = RectF(shadowRadius, shadowRadius, shadowWidth.toFloat() - shadowRadius, shadowHeight.toFloat() - shadowRadius)

        // Both signs inset top and bottom by |dy|, so the shape stays centred and the offset
        // shadow still fits; height 100, radius 6, dy 3 gives top 9 and bottom 91.
        if (dy > 0) {
            shadowRect.top += dy
            shadowRect.bottom -= dy
        } else if (dy < 0) {
            shadowRect.top += Math.abs(dy)
            shadowRect.bottom -= Math.abs(dy)
        }

        if (dx > 0) {
            shadowRect.left += dx
            shadowRect.right -= dx
        } else if (dx < 0) {
            shadowRect.left += Math.abs(dx)
            shadowRect.right -= Math.abs(dx)
        }

        val shadowPaint = Paint()
        shadowPaint.isAntiAlias = true
        shadowPaint.color = fillColor
        shadowPaint.style = Paint.Style.FILL

        // The shadow layer is skipped in the layout editor preview, so the preview shows only the
        // filled shape.
        if (!isInEditMode)
            shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor)

        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint)

        canvas.save()

        return output
    }

    private fun getTypedArray(context: Context, attributeSet: AttributeSet?, attr: IntArray): TypedArray? {
        return context.obtainStyledAttributes(attributeSet, attr, 0, 0)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // No typed array means the fields keep their zero defaults.
        val typedArray = getTypedArray(context, attrs, R.styleable.ShadowImageView) ?: return

        try {
            // Unset radii fall back to dimension resources, while unset offsets default to 0.
            mCornerRadius = typedArray.getDimension(R.styleable.ShadowImageView_sl_cornerRadius, resources.getDimension(R.dimen.default_corner_radius))
            mShadowRadius = typedArray.getDimension(R.styleable.ShadowImageView_sl_shadowRadius, resources.getDimension(R.dimen.default_shadow_radius))
            mDx = typedArray.getDimension(R.styleable.ShadowImageView_sl_dx, 0f)
            mDy = typedArray.getDimension(R.styleable.ShadowImageView_sl_dy, 0f)
            mShadowColor = typedArray.getColor(R.styleable.ShadowImageView_sl_shadowColor, resources.getColor(R.color.default_shadow_color))
        } finally {
            // Recycling in finally returns the typed array even if a read throws.
            typedArray.recycle()
        }
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        initAttributes(context, attrs)
        val padding = (mShadowRadius + Math.abs(mDx)).toInt()
        val paddingY = (mShadowRadius + Math.abs(mDy)).toInt()
        this.setPadding(padding, paddingY, padding, paddingY)
    }

    /**
     * The flag is consumed by whichever of onLayout or onSizeChanged runs next, so the shadow is
     * rebuilt once.
     */
    fun invalidateShadow() {
        mForceInvalidateShadow = true
        requestLayout()
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (mForceInvalidateShadow) {
            mForceInvalidateShadow = false
            // The bitmap size comes from the new layout bounds.
            setBackgroundCompat(right - left, bottom - top, mBGTransparent)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuild only at a positive size, and only if there is no background yet, size-change
        // rebuilding is on (true by default), or a rebuild was forced.
        if (w > 0 && h > 0 && (background == null || mInvalidateShadowOnSizeChanged || mForceInvalidateShadow)) {
            mForceInvalidateShadow = false
            setBackgroundCompat(w, h, mBGTransparent)
        }
    }

    private fun setBackgroundCompat(w: Int, h: Int, bgTransparent: Boolean) {
        // With shadows turned off, the current background stays as it is.
        if (isDoNotAddShadow) return

        val background = createShadowBitmap(w, h, mCornerRadius, mShadowRadius,
                mDx, mDy, mShadowColor, if (bgTransparent) Color.TRANSPARENT else resources.getColor(R.color.white))
        this.setBackground(BitmapDrawable(resources, background))
    }

}
