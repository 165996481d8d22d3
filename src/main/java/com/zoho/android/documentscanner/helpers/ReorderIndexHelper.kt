/*
 * Returns a double strictly between two bounds, rounded to eight decimals, or -1.0 if none
 * remains; instance methods delegate to the companion.
 */
package com.zoho.android.documentscanner.helpers

import com.zoho.android.documentscanner.database.utils.PageHelper
import java.util.Locale

class ReorderIndexHelper {

    @get:JvmName("pageHelperProp")
    private val pageHelper by lazy { PageHelper }

    fun getPageHelper() = pageHelper

    /** The companion's midpoint, for callers holding an instance. */
    fun midpoint(start: Double, end: Double): Double = ReorderIndexHelper.midpoint(start, end)

    fun getMidpoint(start: Double, end: Double): Double = ReorderIndexHelper.midpoint(start, end)

    companion object{
        fun midpoint(start: Double,end: Double,): Double {
            val midpoint = (start + end) / 2.0
            val result = String.format(Locale.ROOT, "%.8f",midpoint).toDouble()
            // Example: between 0.1 and 0.10000001 the rounded midpoint equals a bound, so -1.0 is
            // returned.
            if (result <= start || result >= end) {
                // floating-point precision has been exhausted
                return -1.0
            }
            return result
        }
    }
}
