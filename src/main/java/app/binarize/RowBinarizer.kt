// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.binarize

import app.scanning.PatternNotFoundException

/** Binarizes an image row by row from a histogram of its luminances. */
abstract class RowBinarizer {
    abstract val source: Any?
    var luminances: Any? = ByteArray(0)
    var buckets: Any? = IntArray(32)

    abstract fun getBlackMatrix(): BitGrid

    companion object {
        /**
         * The black point between the two highest peaks of the 32-bucket histogram, in luminance
         * levels; a histogram without two peaks far enough apart has none.
         */
        @JvmStatic
        fun estimateBlackPoint(buckets: IntArray): Int {
            var firstPeak = 0
            for (x in buckets.indices) if (buckets[x] > buckets[firstPeak]) firstPeak = x
            val maxBucketCount = buckets[firstPeak]
            var secondPeak = 0
            var secondScore = 0
            for (x in buckets.indices) {
                val distance = x - firstPeak
                val score = buckets[x] * distance * distance
                if (score > secondScore) {
                    secondPeak = x
                    secondScore = score
                }
            }
            if (firstPeak > secondPeak) firstPeak = secondPeak.also { secondPeak = firstPeak }
            if (secondPeak - firstPeak <= buckets.size / 16) throw PatternNotFoundException()
            var bestValley = secondPeak - 1
            var bestScore = -1
            for (x in secondPeak - 1 downTo firstPeak + 1) {
                val fromFirst = x - firstPeak
                val score = fromFirst * fromFirst * (secondPeak - x) * (maxBucketCount - buckets[x])
                if (score > bestScore) {
                    bestValley = x
                    bestScore = score
                }
            }
            return bestValley shl 3
        }
    }
}
