package com.zoho.shapes.text

import android.text.SpannableStringBuilder

/**
 * Data class to hold information about text to be filtered.
 */
internal data class FilterData(
    /** Characters to be inserted in given [dStart] to [dEnd] range of [destString] */
    val source: CharSequence,
    val start: Int,
    val end: Int,
    val destString: String,
    /** Start index for substituting range of [destString] with [source]. */
    val dStart: Int,
    /** End index (exclusively) for substituting range of [destString] with [source]. */
    val dEnd: Int
) {
    /** Returns [destString] with its [dStart] to [dEnd] range replaced by the [start] to [end] range of [source]. */
    fun obtainFinalString(): String =
        SpannableStringBuilder(destString).apply {
            // Indices must satisfy 0 <= dStart <= dEnd <= destString.length. For example, "abcd"
            // with dStart 1, dEnd 3 and source "X" gives "aXd".
            replace(dStart, dEnd, source, start, end)
        }.toString()
}
