/*
 * Shrinks a width and height by a divisor, chosen so that the pixel count divided by 1048576 lands
 * near requiredFileSize. findRatios runs search passes over the integer candidates 1 to 10. In
 * each pass a candidate is scaled by 1/dividingFactor and added to the previous pass's ratio, so
 * the passes refine the divisor in whole numbers, then tenths, hundredths and so on. Each pass
 * stores its pick in requiredRatio and reports through SizeCalculationListener. That callback
 * records the pick and then either starts a ten-times-finer pass or turns every recorded ratio
 * into a Size. The search relies on larger positive ratios giving smaller sizes.
 */
package com.zoho.scanner.ratio

import android.util.Size
import com.zoho.scanner.utils.Log

class ImageSizeFilter(private val requiredFileSize: Float /* in mb */) {
    companion object {
        /**
         * This is 1024 * 1024; a pixel count divided by it gives the value compared with
         * requiredFileSize.
         */
        const val MB_CONVERSION_FACTOR = 1048576f
    }

    /**
     * The search writes this just before calling onSizeFound, and the callback in findRatios reads
     * it, so it carries each pass's result between them.
     */
    private var requiredRatio: Float = 0f
    /**
     * Holds the pick of every pass in order, and the output has one Size per entry.
     */
    private var listOfRatio: ArrayList<Float> = arrayListOf()

    /**
     * to get the image size on applying initial ratio
     */
    private fun getSize(ratio: Float, size: Size): Float {
        // Example: 4000x3000 with ratio 3 gives 1333.33 * 1000 / 1048576, about 1.27.
        return (size.width / ratio) * (size.height / ratio) / MB_CONVERSION_FACTOR
    }

    /**
     * used to get the image size occupied after multiplying the ratio to the required factor
     */
    private fun getSize(ratio: Float, dividingFactor: Int, previousRatio: Float?, size: Size): Float {
        // This builds the same cumulative ratio as getRequiredRatio, so a candidate's measured
        // size matches the ratio later stored; candidate 1 with factor 10 and previous 3 gives
        // 3.1.
        val cumulativeRatioValue = previousRatio?.let {
            (ratio * (1.0f / dividingFactor) + it)
        } ?: (ratio * (1.0f / dividingFactor))
        return (size.width / cumulativeRatioValue) * (size.height / cumulativeRatioValue) / MB_CONVERSION_FACTOR
    }

    /**
     * this method is used to get closest required ratio
     */
    private fun calculateInBinarySearch(low: Int, high: Int, dividingFactor: Int, previousRatio: Float?, size: Size, listener: SizeCalculationListener) {
        val lowRatioSize = getSize(low.toFloat(), dividingFactor, previousRatio, size)
        val highRatioSize = getSize(high.toFloat(), dividingFactor, previousRatio, size)
        var start = low
        var end = high
        var mid = 0
        // Sizes fall as the candidate grows, so a too-small size pulls the upper bound down and a
        // too-large one pushes the lower bound up.
        while (start < end) {
            mid = (start + end) / 2
            // calculate the actual size for the image
            val actualSize = getSize(mid.toFloat(), dividingFactor, previousRatio, size)
            // if the actual size is nearby to the required size
            if (isRequiredFileSize(actualSize)) {
                this.requiredRatio = getRequiredRatio(mid.toFloat(), dividingFactor, previousRatio)
                return listener.onSizeFound(dividingFactor)
            } else if (requiredFileSize > actualSize) { // if the actual size is smaller than the required size
                if (mid > 1) { // check whether the next smaller ratio gives a size nearby to the required size
                    val previousSize = mid - 1
                    val previousSizeValue = getSize(previousSize.toFloat(), dividingFactor, previousRatio, size)
                    if (isRequiredFileSize(previousSizeValue)) { // if the next smaller ratio gives a size nearby to the required size
                        this.requiredRatio = getRequiredRatio(previousSize.toFloat(), dividingFactor, previousRatio)
                        return listener.onSizeFound(dividingFactor)
                    }
                }
                if (mid >= 0 && isRequiredFileSize(getSize(mid.toFloat(), dividingFactor, previousRatio, size))) {
                    this.requiredRatio = getRequiredRatio(mid.toFloat(), dividingFactor, previousRatio)
                    return listener.onSizeFound(dividingFactor)
                }
                if (mid < 0) return
                // This candidate already gives too small a size, so later probes only try smaller
                // candidates.
                end = mid
            } else {
                // In this branch the size is above the tolerance band, so a larger candidate is
                // needed; if mid + 1 falls in the band, getClosestValue picks between mid and mid
                // + 1.
                if (mid < high && (isRequiredFileSize(actualSize) || (isRequiredFileSize(getSize((mid + 1).toFloat(), dividingFactor, previousRatio, size))))) {
                    val closestSize = getClosestValue(mid, mid + 1, dividingFactor, previousRatio, size)
                    this.requiredRatio = getRequiredRatio(closestSize.toFloat(), dividingFactor, previousRatio)
                    return listener.onSizeFound(dividingFactor)
                }
                val nextSize: Int = mid + 1
                val nextSizeValue = getSize(nextSize.toFloat(), dividingFactor, previousRatio, size)
                if (mid <= high - 1) { // to get the biggest size less than the required size
                    if (isRequiredFileSize(nextSizeValue)) {
                        this.requiredRatio = getRequiredRatio(nextSize.toFloat(), dividingFactor, previousRatio)
                        return listener.onSizeFound(dividingFactor)
                    }
                    start = mid + 1
                } else {
                    return
                }
            }
        }
        // The loop ended without a match, so the last probed mid is used, stepping back one when
        // its size is under the target.
        val lastRatio = if (mid > low && getSize(mid.toFloat(), dividingFactor, previousRatio, size) < requiredFileSize) mid - 1 else mid
        this.requiredRatio = getRequiredRatio(lastRatio.toFloat(), dividingFactor, previousRatio)
        listener.onSizeFound(dividingFactor)
    }

    /**
     * Both ends are checked before any search. low gives the largest size in the range, so it is
     * taken at once if even that is at most 0.2 above the target. high gives the smallest size and
     * is taken if it lands in the 0.5 band.
     */
    private fun getClosestRequiredRatio(low: Int, high: Int, dividingFactor: Int, previousRatio: Float? = null, size: Size, listener: SizeCalculationListener) {
        val lowRatioFileSize = getSize(low.toFloat(), dividingFactor, previousRatio, size)
        if (isFinalFileSize(lowRatioFileSize)) {
            this.requiredRatio = getRequiredRatio(low.toFloat(), dividingFactor, previousRatio)
            listener.onSizeFound(dividingFactor)
            return
        }
        val highRatioSize = getSize(high.toFloat(), dividingFactor, previousRatio, size)
        if (isRequiredFileSize(highRatioSize)) {
            this.requiredRatio = getRequiredRatio(high.toFloat(), dividingFactor, previousRatio)
            listener.onSizeFound(dividingFactor)
            return
        }
        calculateInBinarySearch(low, high, dividingFactor, previousRatio, size, listener)
    }

    private fun getClosestValue(val1: Int, val2: Int, dividingFactor: Int, previousRatio: Float?, size: Size): Int {
        // This picks val1 only when its size is no larger than val2's; for mid and mid + 1 the
        // larger candidate gives the smaller size, so it normally returns val2.
        return if (getSize(val1.toFloat(), dividingFactor, previousRatio, size) - requiredFileSize <= getSize(val2.toFloat(), dividingFactor, previousRatio, size) - requiredFileSize) val1 else val2
    }

    private fun getClosestValueOfThree(val1: Int, val2: Int, val3: Int, dividingFactor: Int, previousRatio: Float?, size: Size): Int {
        val size1 = getSize(val1.toFloat(), dividingFactor, previousRatio, size)
        val size2 = getSize(val2.toFloat(), dividingFactor, previousRatio, size)
        val size3 = getSize(val3.toFloat(), dividingFactor, previousRatio, size)
        // Returns the candidate whose size is strictly smallest, and ties fall to val3.
        return if (size1 < size2 && size1 < size3) val1 else if (size2 < size1 && size2 < size3) val2 else val3
    }

    private fun getRequiredRatio(ratio: Float, dividingFactor: Int, previousRatio: Float?): Float {
        return previousRatio?.let {
            (ratio * (1.0f / dividingFactor) + (it))
        } ?: (ratio * (1.0f / dividingFactor))
    }

    private fun isFinalFileSize(memoryValue: Float): Boolean {
        // Accepts any size up to 0.2 above the target, including every size below it; this is the
        // stop test.
        return memoryValue <= requiredFileSize || (memoryValue > requiredFileSize && memoryValue <= (requiredFileSize + 0.2f))
    }

    private fun isRequiredFileSize(memoryValue: Float): Boolean {
        // Accepts a size equal to the target or at most 0.5 above it, so sizes below the target
        // never match.
        return memoryValue == requiredFileSize || (memoryValue > requiredFileSize && memoryValue <= (requiredFileSize + 0.5f))
    }

    private fun String.log() {
        Log.d("FileSize", this)
    }

    fun findRatios(width: Int, height: Int, imageListener: ImageSizeFilterListener) {
        val initialSize = Size(width, height)
        "Initiating to find ratios...".log()

        // Worked case with a target of 1.0 and a 4000x3000 image: pass one settles on 3, whose
        // size of about 1.27 is in the 0.5 band but not the 0.2 one. Pass two then runs with
        // factor 10 and previous 3; its first candidate gives 3.1, size about 1.19, which is
        // accepted at once. The result is 1333x1000 and 1290x967.
        getClosestRequiredRatio(1, 10, 1, null, initialSize, object : SizeCalculationListener {
            override fun onSizeFound(dividingFactor: Int) {
                listOfRatio.add(requiredRatio)
                "Ratios found : ${listOfRatio.size}".log()
                // Stops once the cumulative ratio meets the 0.2 tolerance, or after the pass with
                // factor 10000, so at most five passes run.
                if (isFinalFileSize(getSize(requiredRatio, initialSize)) || dividingFactor > 1000) {
                    val result = arrayListOf<Size>()
                    listOfRatio.forEach {
                        // Each dimension is divided by the ratio and truncated toward zero.
                        result.add(Size((width / it).toInt(), (height / it).toInt()))
                    }
                    "Found ${result.size} ratio...".log()
                    imageListener.availableSizes(result)
                } else {
                    // Passes this same listener on, so the passes recurse through this callback
                    // until the stop test holds.
                    getClosestRequiredRatio(1, 10, (dividingFactor * 10), requiredRatio, initialSize, this)
                }
            }
        })
    }
}
