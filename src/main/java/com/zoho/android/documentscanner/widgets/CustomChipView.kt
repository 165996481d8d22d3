/*
 * Chip that can switch to a font loaded from the app's fonts asset folder, and keeps its current
 * typeface when that file cannot be loaded.
 */
package com.zoho.android.documentscanner.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.google.android.material.chip.Chip

class CustomChipView : Chip {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    fun loadAssetTypeface(ctx: Context, asset: String) {
        val typeface: Typeface
        typeface = try {
            // For asset "a.ttf" this reads fonts/a.ttf; any exception returns early and
            // setTypeface is not called.
            Typeface.createFromAsset(ctx.assets, "fonts/$asset")
        } catch (e: Exception) {
            return
        }
        setTypeface(typeface)
    }
}
