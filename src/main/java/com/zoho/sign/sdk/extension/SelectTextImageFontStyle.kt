package com.zoho.sign.sdk.extension

import android.content.Context
import android.graphics.Typeface
import android.os.Build

internal enum class SelectTextImageFontStyle(private val fontFileName: String) {
    PRETTY("Pretty-Pen-Regular"),
    FANCY("Fancy-Signature"),
    SWEETLY("Sweetly-Broken");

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
