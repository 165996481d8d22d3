// Stand-in for the shapes chart renderer's helper (com.zoho.shapes.view.chart.util.ChartUtil): the
// numbers a series' number reference holds. The chart renderer is not in the tree.
package com.zoho.shapes.view.chart.util

import com.zoho.chart.SeriesDetailsProtos.NumberReference

object ChartUtil {
    @JvmStatic
    fun getNumbersFromNumberReference(numberReference: NumberReference): List<Double> = numberReference.numbersList
}
