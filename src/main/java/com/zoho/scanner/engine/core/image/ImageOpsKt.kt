/*
 * Resamples, rotates, splits and filters packed-integer RGB images and float planes, returning new
 * images or planes. Pixels are read row-major at `x + width * y`, with red, green and blue in bits
 * 16, 8 and 0. `resizeTo` first shrinks by an integer factor through
 * `downscaleBox`/`downscaleBoxBlocks`, then bilinearly samples the result, and `limitShortSide`
 * only works out a target size for it. `boxBlur` and `maxFilter` supply one-dimensional passes to
 * the private `separable`, which runs them over rows and then columns. No-op cases of `rotate`,
 * `resizeTo`, `downscaleBox` and `limitShortSide` return the receiver itself rather than a copy.
 */
@file:JvmName("ImageOpsKt")

package com.zoho.scanner.engine.core.image

import kotlin.math.roundToInt

/** Separable mean blur with window `2r+1`, edge-clamped, with a running sum per line. */
public fun Plane.boxBlur(r: Int): Plane = separable(r) { src, len, dst ->
    var sum = 0.0
    // Primes the window for x = 0 with clamped indices, so the left edge value counts r extra
    // times; for r = 1 and src [3, 6, 9], sum = 3 + 3 + 6 = 12 and dst[0] = 4.
    for (t in -r..r) sum += src[t.coerceIn(0, len - 1)]
    val count = 2 * r + 1
    for (x in 0 until len) {
        dst[x] = (sum / count).toFloat()
        // Slides the window by adding the clamped entering index and dropping the clamped leaving
        // one; continuing the example, sum becomes 18 and then 24, giving dst [4, 6, 8].
        val add = (x + r + 1).coerceAtMost(len - 1)
        val rem = (x - r).coerceAtLeast(0)
        sum += src[add] - src[rem]
    }
}

/**
 * Factor-[k] block mean over the output blocks [bx0, bx1) x [by0, by1) only; source reads
 * past the image edges are clamped to the last row or column.
 */
public fun RgbImage.downscaleBoxBlocks(k: Int, bx0: Int, by0: Int, bx1: Int, by1: Int): RgbImage {
    require(k >= 1 && bx1 > bx0 && by1 > by0) {
        "Bad block range [$bx0,$bx1)x[$by0,$by1) for k=$k"
    }
    val w = bx1 - bx0
    val h = by1 - by0
    val out = RgbImage(w, h)
    val area = k * k
    // Adding half the area before integer division rounds to nearest: with k = 2 a channel sum of
    // 10 gives 12 / 4 = 3, not 2.
    val rounding = area / 2
    // Each row range writes only its own rows of out, so ranges never overwrite one another.
    Parallel.forRows(h, w * area) { y0, y1 ->
        for (y in y0 until y1) {
            for (x in 0 until w) {
                var r = 0
                var g = 0
                var b = 0
                for (dy in 0 until k) {
                    // Clamping matters only when blocks reach past the image, such as the single
                    // block `downscaleBox` forces when the image is smaller than k.
                    val sy = ((by0 + y) * k + dy).coerceAtMost(height - 1)
                    for (dx in 0 until k) {
                        val sx = ((bx0 + x) * k + dx).coerceAtMost(width - 1)
                        val p = pixels[sx + width * sy]
                        r += (p shr 16) and 0xFF
                        g += (p shr 8) and 0xFF
                        b += p and 0xFF
                    }
                }
                out.pixels[y * w + x] = rgb((r + rounding) / area, (g + rounding) / area, (b + rounding) / area)
            }
        }
    }
    return out
}

public fun RgbImage.sampleBilinear(u: Double, v: Double): Int {
    // Subtracting 0.5 maps pixel-center coordinates onto indices, so u = 1.0 gives fx = 0.5 and an
    // even blend of columns 0 and 1; coordinates outside the image clamp to the edge pixels.
    val fx = (u - 0.5).coerceIn(0.0, (width - 1).toDouble())
    val fy = (v - 0.5).coerceIn(0.0, (height - 1).toDouble())
    val x0 = fx.toInt()
    val y0 = fy.toInt()
    // At the last column or row fx is clamped to width - 1, so tx is 0 and the duplicated
    // neighbour gets no weight.
    val x1 = minOf(x0 + 1, width - 1)
    val y1 = minOf(y0 + 1, height - 1)
    val tx = (fx - x0).toFloat()
    val ty = (fy - y0).toFloat()
    val p00 = pixels[y0 * width + x0]
    val p10 = pixels[y0 * width + x1]
    val p01 = pixels[y1 * width + x0]
    val p11 = pixels[y1 * width + x1]
    val w00 = (1 - tx) * (1 - ty)
    val w10 = tx * (1 - ty)
    val w01 = (1 - tx) * ty
    val w11 = tx * ty
    // The four weights sum to 1; adding 0.5f before truncation rounds each channel to nearest.
    fun ch(shift: Int): Int =
        (((p00 shr shift) and 0xFF) * w00 + ((p10 shr shift) and 0xFF) * w10 +
            ((p01 shr shift) and 0xFF) * w01 + ((p11 shr shift) and 0xFF) * w11 + 0.5f).toInt()
    // Opaque ARGB result.
    return (0xFF shl 24) or (ch(16) shl 16) or (ch(8) shl 8) or ch(0)
}

/** Bilinear sample of the plane at pixel-center coordinates, edge-clamped. */
public fun Plane.sampleBilinear(u: Double, v: Double): Float {
    val fx = (u - 0.5).coerceIn(0.0, (width - 1).toDouble())
    val fy = (v - 0.5).coerceIn(0.0, (height - 1).toDouble())
    val x0 = fx.toInt()
    val y0 = fy.toInt()
    val x1 = minOf(x0 + 1, width - 1)
    val y1 = minOf(y0 + 1, height - 1)
    val tx = (fx - x0).toFloat()
    // Interpolates along x on both rows, then blends the two results along y.
    val top = (data[y0 * width + x1] - data[y0 * width + x0]) * tx + data[y0 * width + x0]
    val bottom = (data[y1 * width + x1] - data[y1 * width + x0]) * tx + data[y1 * width + x0]
    return (bottom - top) * (fy - y0).toFloat() + top
}

/** Channel [c] of the image (0 = red, 1 = green, 2 = blue) as a plane of 0..255 values. */
public fun RgbImage.channel(c: Int): Plane {
    val shift = when (c) {
        0 -> 16; 1 -> 8; 2 -> 0; else -> throw IllegalArgumentException("Channel must be 0..2, got $c")
    }
    val p = FloatArray(pixels.size)
    for (i in p.indices) p[i] = ((pixels[i] shr shift) and 0xFF).toFloat()
    return Plane(width, height, p)
}

public fun RgbImage.resizeTo(w: Int, h: Int): RgbImage {
    require(w > 0 && h > 0)
    if (w == width && h == height) return this
    // Anti-aliased integer-factor box reduction first, then bilinear over the reduced image.
    val k = minOf(width / w, height / h)
    val s = if (k >= 2) downscaleBox(k) else this
    val w2 = s.width
    val h2 = s.height
    val out = RgbImage(w, h)
    // Output pixel centers (x + 0.5) scale into the reduced image, where `sampleBilinear` removes
    // the 0.5 again.
    val sx = w2.toDouble() / w
    val sy = h2.toDouble() / h
    Parallel.forRows(h, w) { y0, y1 ->
        for (y in y0 until y1) {
            val fy = (y + 0.5) * sy
            for (x in 0 until w) out.pixels[y * w + x] = s.sampleBilinear((x + 0.5) * sx, fy)
        }
    }
    return out
}

/** @see downscaleBoxBlocks */
public fun RgbImage.downscaleBox(k: Int): RgbImage {
    require(k >= 1) { "Box factor must be >= 1" }
    if (k == 1) return this
    // Whole blocks are taken, so the last width % k columns and height % k rows are not read,
    // unless the image is smaller than k.
    return downscaleBoxBlocks(k, 0, 0, maxOf(1, width / k), maxOf(1, height / k))
}

/** @see resizeTo */
public fun RgbImage.limitShortSide(maxShortSide: Int): RgbImage {
    val short = minOf(width, height)
    if (short <= maxShortSide) return this
    // For 4000x3000 with a limit of 1000, scale is 1/3 and the result is 1333x1000.
    val scale = maxShortSide.toDouble() / short
    return resizeTo(maxOf(1, (width * scale).roundToInt()), maxOf(1, (height * scale).roundToInt()))
}

/** Rotates clockwise by a multiple of 90 degrees. */
public fun RgbImage.rotate(degreesClockwise: Int): RgbImage {
    // floorMod turns negative angles into their clockwise equivalents, so -90 becomes 270.
    when (Math.floorMod(degreesClockwise, 360)) {
        0 -> return this
        90 -> {
            val out = RgbImage(height, width)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // The output is height wide; source row y becomes output column height - 1 -
                    // y, so the top row lands on the right.
                    out.set(height - 1 - y, x, get(x, y))
                }
            }
            return out
        }
        180 -> {
            val p = IntArray(pixels.size)
            // Reversing a row-major array turns it by 180 degrees.
            for (i in p.indices) p[i] = pixels[pixels.size - 1 - i]
            return RgbImage(width, height, p)
        }
        270 -> {
            val out = RgbImage(height, width)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // Source column x becomes output row width - 1 - x, so the top row lands on
                    // the left, read bottom to top.
                    out.set(y, width - 1 - x, get(x, y))
                }
            }
            return out
        }
        else -> throw IllegalArgumentException("Rotation must be a multiple of 90, got $degreesClockwise")
    }
}

/*
|  Plane ops  |
*/

/** Luma of every pixel as a plane. */
public fun RgbImage.luminance(): Plane {
    val p = FloatArray(pixels.size)
    for (i in p.indices) p[i] = luma(pixels[i])
    return Plane(width, height, p)
}

/** Value at fraction [p] of the sorted data, found by quickselect on a copy. */
public fun Plane.percentile(p: Double): Float {
    require(p in 0.0..1.0)
    // Partitioning works on a copy so the plane's data keeps its order.
    val a = data.copyOf()
    // The index rounds down: p = 0.5 over four values selects index 1.
    val target = Math.floor(p * (a.size - 1)).toInt()
    var lo = 0
    var hi = a.size - 1
    while (lo < hi) {
        val pivot = medianOf3(a[lo], a[(lo + hi) ushr 1], a[hi])
        var i = lo
        var j = hi
        // Hoare partition; afterwards a[lo..j] <= pivot <= a[i..hi].
        while (i <= j) {
            while (a[i] < pivot) i++
            while (a[j] > pivot) j--
            if (i <= j) {
                val t = a[i]; a[i] = a[j]; a[j] = t
                i++; j--
            }
        }
        // Elements strictly between j and i equal the pivot, so a target there is already in place.
        if (target <= j) hi = j else if (target >= i) lo = i else return a[target]
    }
    // Reached once the range shrinks to the single target slot.
    return a[target]
}

/** Applies [pass] to every row, then to every column of the row pass's result. */
private inline fun Plane.separable(r: Int, crossinline pass: (src: FloatArray, len: Int, dst: FloatArray) -> Unit): Plane {
    require(r >= 0)
    // r = 0 still returns a fresh copy, so callers may modify the result.
    if (r == 0) return Plane(width, height, data.copyOf())
    val tmp = FloatArray(data.size)
    // The row pass must finish before the column pass, since each column reads every row of tmp;
    // the scratch arrays are made per range so parallel ranges share none.
    Parallel.forRows(height, width, 262144) { y0, y1 ->
        val row = FloatArray(width)
        val out = FloatArray(width)
        for (y in y0 until y1) {
            System.arraycopy(data, y * width, row, 0, width)
            pass(row, width, out)
            System.arraycopy(out, 0, tmp, y * width, width)
        }
    }
    val res = FloatArray(data.size)
    Parallel.forRows(width, height, 262144) { x0, x1 ->
        val col = FloatArray(height)
        val out = FloatArray(height)
        for (x in x0 until x1) {
            for (y in 0 until height) col[y] = tmp[y * width + x]
            pass(col, height, out)
            for (y in 0 until height) res[y * width + x] = out[y]
        }
    }
    return Plane(width, height, res)
}

/** Separable max filter with window `2r+1`, edge-clamped (dilation). Van Herk/Gil-Werman, O(1) per px. */
public fun Plane.maxFilter(r: Int): Plane = separable(r) { src, len, dst ->
    val w = 2 * r + 1
    // The line is padded by r clamped values on each side, so padded index i maps to source index
    // i - r.
    val span = 2 * r + len
    val g = FloatArray(span)
    val h = FloatArray(span)
    for (i in 0 until span) {
        val v = src[(i - r).coerceIn(0, len - 1)]
        // g holds running maxima from the start of each w-long block.
        g[i] = if (i % w == 0) v else maxOf(g[i - 1], v)
    }
    for (i in span - 1 downTo 0) {
        val v = src[(i - r).coerceIn(0, len - 1)]
        // h holds running maxima to the end of each w-long block or of the padded line.
        h[i] = if (i == span - 1 || (i + 1) % w == 0) v else maxOf(h[i + 1], v)
    }
    // The padded window [x, x + w - 1] spans at most two blocks, so its maximum combines h from
    // its start and g at its end.
    for (x in 0 until len) dst[x] = maxOf(h[x], g[x + w - 1])
}

/** Exact median of three floats. */
private fun medianOf3(a: Float, b: Float, c: Float): Float = maxOf(minOf(a, b), minOf(maxOf(a, b), c))
