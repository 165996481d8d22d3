package com.zoho.sign.sdk.extension

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue

internal enum class SelectTextImageFontStyle(private val fontFileName: String) {
    PRETTY("Pretty-Pen-Regular"),
    FANCY("Fancy-Signature"),
    SWEETLY("Sweetly-Broken");

    /** The text size in px a signature of this style is drawn at: 58dp for FANCY, 65dp for the others. */
    val defaultFontSize: Float
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, if (this == FANCY) 58f else 65f, Resources.getSystem().displayMetrics
        )

    fun getTypeface(context: Context): Typeface {
        // Typeface.Builder needs API 26 (O); older devices load the same asset file through
        // createFromAsset instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Typeface.Builder(context.assets, "fonts/$fontFileName.ttf").build()
        } else {
            Typeface.createFromAsset(context.assets, "fonts/$fontFileName.ttf")
        }
    }
}
