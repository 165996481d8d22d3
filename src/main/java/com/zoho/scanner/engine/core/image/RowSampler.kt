package com.zoho.scanner.engine.core.image

/**
 * Precomputed geometry for bilinear resampling of a [Plane] at a fixed [outWidth] x [outHeight]: the per-column source indices and weights are
 * derived once and reused for every row, so each output pixel is a few lerps off two source rows.
 */
class RowSampler(
    private val plane: Plane,
    private val outWidth: Int,
    private val outHeight: Int,
    private val sx: Double = plane.width.toDouble() / outWidth,
    private val sy: Double = plane.height.toDouble() / outHeight,
) {
    // Per output column: left and right source column and the weight toward the right one.
    private val x0 = IntArray(outWidth)

    private val x1 = IntArray(outWidth)

    private val ax = FloatArray(outWidth)

    init {
        val maxX = plane.width - 1
        for (i in 0 until outWidth) {
            // Half-texel offset, then clamped: the result is never cast until it's inside [0, plane.width - 1].
            val xs = ((i + 0.5) * sx - 0.5).coerceIn(0.0, maxX.toDouble())
            // xs is at least 0 here, so toInt is a floor.
            val a0 = xs.toInt()
            x0[i] = a0
            // At the last column x1 equals x0, so the lerp reads one pixel twice instead of past
            // the row.
            x1[i] = (a0 + 1).coerceAtMost(maxX)
            // E.g. width 4 down to outWidth 2: sx 2, column 0 gives xs 0.5, so x0 0, x1 1, weight
            // 0.5.
            ax[i] = (xs - a0).toFloat()
        }
    }

    /** Fills [out] (length [outWidth]) with row [y] of the grid: the two source rows once, then one lerp per column. */
    fun fillRow(y: Int, out: FloatArray) {
        val maxY = plane.height - 1
        // Row-level halves in double like the columns; the clamp keeps the cast safe and the value is row 0 itself when y is negative.
        val ys = ((y + 0.5) * sy - 0.5).coerceIn(0.0, maxY.toDouble())
        val y0 = ys.toInt()
        // At the bottom row y1 equals y0, keeping bot inside the buffer.
        val y1 = (y0 + 1).coerceAtMost(maxY)
        val ay = (ys - y0).toFloat()
        val data = plane.data
        val top = y0 * plane.width
        val bot = y1 * plane.width
        for (i in 0 until outWidth) {
            val a0 = x0[i]
            // Horizontal lerps on the top and bottom rows; the vertical lerp below gives t at ay 0
            // and b at ay 1.
            val t = (data[top + x1[i]] - data[top + a0]) * ax[i] + data[top + a0]
            val b = (data[bot + x1[i]] - data[bot + a0]) * ax[i] + data[bot + a0]
            out[i] = (b - t) * ay + t
        }
    }
}
