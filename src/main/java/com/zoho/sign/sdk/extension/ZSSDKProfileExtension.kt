package com.zoho.sign.sdk.extension

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Fills the view's shape background (the colour circles of the drawing pad and font picker) with
 * the given colour. mutate() keeps the change from reaching other views sharing the drawable.
 */
fun View.setDrawableColor(color: Int) {
    (background?.mutate() as? GradientDrawable)?.setColor(color)
}
