/*
 * Snaps a touch point to the nearest vertical and horizontal grid lines that lie within
 * snapVolume, using TreeMaps keyed by line coordinate whose values are the span each line covers.
 * snapTouchPair returns the snapped point together with each matched line, its span stretched to
 * reach the touch. Each call also stores the signed shift applied per axis and whether the touch
 * fell before, inside or past the line's span. Other code reads these through the internal fields.
 */
package com.zoho.shapes.editor.container.scribbleContainer

import com.zoho.shapes.editor.GridLines
import java.util.TreeMap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * snapVolume is the largest distance, in the same units as the line keys, at which a touch still
 * snaps to a line.
 */
class SnapHandler internal constructor(
    internal var gridLines: GridLines = GridLines(),
    private val snapVolume: Float,
) {
    /**
     * The allowances hold the signed offset added to y (vAllowance) and to x (hAllowance) by the
     * most recent snapTouchPair call, or 0 when that axis did not snap.
     */
    internal var vAllowance = 0.0f
    /**
     * The snap indexes are assigned only when a line is matched, so they keep their previous value
     * on a call that misses and must not be read before the first match.
     */
    internal lateinit var vSnapIndex: NearerSnapIndex
    internal var hAllowance = 0.0f
    internal lateinit var hSnapIndex: NearerSnapIndex


    /**
     * Returns the union of two spans, e.g. (10, 50) with (70, 70) gives (10, 70).
     */
    private fun modifiedRange(oldRange: Pair<Float, Float>, newRange: Pair<Float, Float>):Pair<Float, Float> {
        return Pair(min(oldRange.first, newRange.first), max(oldRange.second, newRange.second))
    }

    // Returns the grid line closest to the touch, or null if it is farther than snapVolume.
    private fun nearestGrid(
        touch: Float,
        map: TreeMap<Float, Pair<Float, Float>>,
        snapVolume: Float = this.snapVolume
    ): Map.Entry<Float, Pair<Float, Float>>? {
        // ceilingEntry and floorEntry give the nearest key at or above and at or below the touch;
        // if one side has no key, the other is used alone. When the map is empty both are null and
        // the `!!` throws, so callers check isNotEmpty first.
        val high = map.ceilingEntry(touch)
        val low = map.floorEntry(touch)
        return if ((high == null) or (low == null)) {
            if (abs(touch-(high ?: low)!!.key)<= snapVolume)
                high ?: low
            else
                null
        } else {
            // On an exact tie the low line wins. Example: keys 100 and 130 with a touch at 112
            // give distances 18 and 12, so 100 is chosen; it snaps only if 12 is within
            // snapVolume.
            if (high!!.key - touch < touch - low!!.key) {
                if (abs(touch - high.key) <= snapVolume) {
                    high
                } else {
                    null
                }
            } else {
                if (abs(touch - low.key) <= snapVolume) {
                    low
                } else {
                    null
                }
            }
        }
    }

    fun snapTouchPair(
        x: Float,
        y: Float,
    ): Pair<Pair<Float, Float>, Pair<ArrayList<Pair<Float, Pair<Float, Float>>>, ArrayList<Pair<Float, Pair<Float, Float>>>>> {
        // y is matched against horizontal lines and x against vertical lines, so each axis snaps
        // on its own.
        val nearestYMap = if (gridLines.cornerHLines.isNotEmpty()) {nearestGrid(y, gridLines.cornerHLines)} else null
        val nearestXMap = if (gridLines.cornerVLines.isNotEmpty()) {nearestGrid(x, gridLines.cornerVLines)} else null

        val xRangeLine = ArrayList<Pair<Float, Pair<Float, Float>>>()
        val yRangeLine = ArrayList<Pair<Float, Pair<Float, Float>>>()

        val xSnap = if (nearestXMap != null) {
            // Example: a vertical line at 200 and a touch x of 196 give hAllowance = 4, and the
            // snapped x is 200.
            hAllowance = nearestXMap.key - x
            val gridKey = nearestXMap.key
            val (vLow, vHigh) = modifiedRange(nearestXMap.value, Pair(y,y))
            // Exact float equality is reliable here because min and max return one of their
            // inputs. Example: a line spanning (50, 150) with a touch y of 30 widens to (30, 150),
            // and since 30 < 50 the result is LOW_INDEX.
            vSnapIndex = if ((vLow == nearestXMap.value.first) and (vHigh == nearestXMap.value.second)) {
                NearerSnapIndex.INTERMEDIATE_INDEX
            } else if (vLow < nearestXMap.value.first) {
                NearerSnapIndex.LOW_INDEX
            } else {
                NearerSnapIndex.HIGH_INDEX
            }
            xRangeLine.add(Pair(nearestXMap.key, Pair(vLow, vHigh)))

            gridKey
        } else {
            this.hAllowance = 0.0f
            x
        }

        val ySnap = if (nearestYMap != null) {
            vAllowance = nearestYMap.key - y
            val gridKey = nearestYMap.key
            val (hLow, hHigh) = modifiedRange(nearestYMap.value, Pair(x,x))
            hSnapIndex = if ((hLow == nearestYMap.value.first) and (hHigh == nearestYMap.value.second)) {
                NearerSnapIndex.INTERMEDIATE_INDEX
            } else if (hLow < nearestYMap.value.first) {
                NearerSnapIndex.LOW_INDEX
            } else {
                NearerSnapIndex.HIGH_INDEX
            }
            yRangeLine.add(Pair(nearestYMap.key, Pair(hLow, hHigh)))

            gridKey
        } else {
            vAllowance = 0.0f
            y
        }


        // The second pair lists the horizontal-line match first and the vertical-line match
        // second; each list holds at most one entry and is empty when that axis did not snap.
        return Pair(Pair(xSnap,ySnap), Pair(yRangeLine, xRangeLine))
    }


    enum class NearerSnapIndex {LOW_INDEX, HIGH_INDEX, INTERMEDIATE_INDEX }

}
