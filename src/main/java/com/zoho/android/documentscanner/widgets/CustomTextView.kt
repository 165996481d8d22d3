/*
 * Text view whose typeface comes from the typeface_name attribute and a matching file under fonts/
 * in the assets. The one-argument constructor skips this step and keeps the default typeface.
 */
package com.zoho.android.documentscanner.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import com.zoho.android.documentscanner.R

open class CustomTextView : AppCompatTextView {
    private lateinit var attrArray: TypedArray

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        attrArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView)
        val mCurrentTypefaceAsset = attrArray.getString(R.styleable.CustomTextView_typeface_name)
        // A missing or unloadable font is only logged, and the finally block recycles the
        // attribute array either way.
        try {
            val mCurrentTypeface = Typeface.createFromAsset(ctx.assets, "fonts/$mCurrentTypefaceAsset")
            setTypeface(mCurrentTypeface)
        } catch (e: java.lang.Exception) {
            Log.e("AndroidUtils", "Could not get typeface: " + e.message + " for " + text)
        } finally {
            attrArray.recycle()
        }
    }

    constructor(context: Context) : super(context, null)
}
