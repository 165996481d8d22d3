package com.zoho.sign.sdk.extension

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View

/**
 * Fills the view's shape background (the colour circles of the drawing pad and font picker) with
 * the given colour. mutate() keeps the change from reaching other views sharing the drawable.
 */
fun View.setDrawableColor(color: Int) {
    (background?.mutate() as? GradientDrawable)?.setColor(color)
}

/**
 * Returns fullText with every occurrence of this text (the user's email in the verify-email note)
 * in bold. An empty receiver leaves the text plain.
 */
fun String.boldText(fullText: String): SpannableStringBuilder {
    val builder = SpannableStringBuilder(fullText)
    if (isEmpty()) return builder
    var start = fullText.indexOf(this)
    while (start >= 0) {
        builder.setSpan(StyleSpan(Typeface.BOLD), start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = fullText.indexOf(this, start + length)
    }
    return builder
}
