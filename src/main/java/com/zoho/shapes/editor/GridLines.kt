/*
 * Collects horizontal and vertical guide lines from rectangles and points, each stored as an
 * offset with the span it covers. Corner sets hold edges and center sets hold midlines. Adding a
 * line at an offset already present widens the stored span instead of adding a second entry.
 * addAll folds another instance in through the same merging, and clearAllLines empties all four
 * sets.
 */
package com.zoho.shapes.editor

import java.util.TreeMap

internal class GridLines {

    val cornerHLines = Line()
    val centerHLines = Line()
    val cornerVLines = Line()
    val centerVLines = Line()

    /**
     * Sorted map from line offset to its (min, max) extent; TreeMap keeps the offsets in ascending
     * order when iterated.
     */
    class Line : TreeMap<Float, Pair<Float, Float>>() {
        // Merging widens an existing span: adding offset 5 with 2..4 and then with 1..3 stores
        // 1..4.
        fun add(offSet: Float, minVertex: Float, maxVertex: Float) {
            if (!containsKey(offSet))
                put(offSet, Pair(minVertex, maxVertex))
            else{
                var min : Float = getValue(offSet).first
                var max : Float = getValue(offSet).second

                if(min > minVertex) min = minVertex
                if(max < maxVertex) max = maxVertex

                put(offSet, Pair(min, max))
            }
        }
    }

    /**
     * Records the top, middle and bottom edges as horizontal lines spanning left to left+width,
     * and the left, middle and right edges as vertical lines spanning top to top+height; e.g. left
     * 10 and width 20 give vertical lines at 10, 20 and 30.
     */
    internal fun add(left: Float, top: Float, width: Float, height: Float) {
        cornerHLines.add(top, left, left + width)
        centerHLines.add(top + height / 2, left, left + width)
        cornerHLines.add(top + height, left, left + width)
        cornerVLines.add(left, top, top + height)
        centerVLines.add(left + width / 2, top, top + height)
        cornerVLines.add(left + width, top, top + height)
    }

    /**
     * The loops run before the point is added, so the point is never paired with itself; e.g. a
     * corner line at 10 and top 30 give a zero-span center line at 20, then 30 becomes a
     * zero-length corner line.
     */
    internal fun add(left: Float, top: Float) {
        for (entry in cornerHLines) {
            centerHLines.add((entry.key + top) / 2,0F,0F)
        }
        for (entry in cornerVLines) {
            centerVLines.add((entry.key + left) / 2,0F,0F)
        }
        cornerHLines.add(top, left, left)
        cornerVLines.add(left, top, top)
    }

    /**
     * Goes through Line.add, so shared offsets widen their spans rather than replacing them.
     */
    fun addAll(gridLines: GridLines) {
        for (entry in gridLines.cornerHLines)
            this.cornerHLines.add(entry.key, entry.value.first, entry.value.second)
        for (entry in gridLines.centerHLines)
            this.centerHLines.add(entry.key, entry.value.first, entry.value.second)
        for (entry in gridLines.cornerVLines)
            this.cornerVLines.add(entry.key, entry.value.first, entry.value.second)
        for (entry in gridLines.centerVLines)
            this.centerVLines.add(entry.key, entry.value.first, entry.value.second)

    }
    fun clearAllLines(){
        cornerHLines.clear()
        centerHLines.clear()
        cornerVLines.clear()
        centerVLines.clear()
    }
}
