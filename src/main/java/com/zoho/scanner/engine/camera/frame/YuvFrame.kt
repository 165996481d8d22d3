package com.zoho.scanner.engine.camera.frame

import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.image.Plane
import com.zoho.scanner.engine.core.image.RgbImage
import com.zoho.scanner.engine.core.image.rgb
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * An immutable YUV 4:2:0 frame plus its crop and rotation. Sampled outputs
 * are in UPRIGHT space.
 */
class YuvFrame(
    val width: Int,
    val height: Int,
    val y: ByteArray,
    val yRowStride: Int,
    val u: ByteArray,
    val v: ByteArray,
    val uvRowStride: Int,
    val uvPixelStride: Int,
    /** Crop as left, top, right, bottom */
    val crop: IntArray = intArrayOf(0, 0, width, height),
    /** 0/90/180/270: the rotation applied to deliver an UPRIGHT frame */
    val rotationDegrees: Int = 0,
) {
    init {
        require(rotationDegrees in setOf(0, 90, 180, 270)) { "Rotation must be 0/90/180/270" }
        // A non-empty crop keeps cropW and cropH positive.
        require(crop.size == 4 && crop[0] < crop[2] && crop[1] < crop[3]) { "Bad crop" }
    }

    private val cropW: Int
        get() = crop[2] - crop[0]

    private val cropH: Int
        get() = crop[3] - crop[1]

    /** The crop's size after rotation. */
    val uprightSize: ImageSize
        get() = if (rotationDegrees % 180 == 0) ImageSize(cropW, cropH) else ImageSize(cropH, cropW)

    /**
     * The unrotated luma of the crop's centre, [fraction] of its width and
     * height.
     */
    fun centralLuma(fraction: Double = 0.5): Plane {
        require(fraction > 0.0 && fraction <= 1.0) { "fraction must be in (0, 1]" }
        // max(1, …) keeps at least one pixel: a cropW of 3 at fraction 0.1 rounds to 0 and becomes
        // 1.
        val w = max(1, (cropW * fraction).roundToInt())
        val h = max(1, (cropH * fraction).roundToInt())
        // Centres the window; an odd leftover goes right or bottom. For example, cropW 101 with w
        // 50 gives an offset of 25.
        val left = crop[0] + (cropW - w) / 2
        val top = crop[1] + (cropH - h) / 2
        val out = Plane(w, h)
        for (row in 0 until h) {
            // Rows are addressed by yRowStride, not width, because rows may carry padding.
            val base = (top + row) * yRowStride + left
            for (col in 0 until w) {
                // and 0xff reads the byte as unsigned, so -1 becomes 255.
                out.data[row * w + col] = (y[base + col].toInt() and 0xff).toFloat()
            }
        }
        return out
    }

    /** Luma plane of [size], sampled nearest-neighbour from the upright crop. */
    fun gray(size: ImageSize): Plane {
        val out = Plane(size.width, size.height)
        forEachSample(size) { idx, sx, sy ->
            out.data[idx] = (y[sy * yRowStride + sx].toInt() and 0xff).toFloat()
        }
        return out
    }

    /** RGB image of [size], sampled nearest-neighbour from the upright crop. */
    fun rgb(size: ImageSize): RgbImage {
        val out = RgbImage(size.width, size.height)
        forEachSample(size) { idx, sx, sy ->
            val luma = (y[yRowStride * sy + sx].toInt() and 0xff).toFloat()
            // Chroma is subsampled 2 × 2, so pixel (sx, sy) uses chroma sample (sx/2, sy/2).
            // uvPixelStride is the step between adjacent chroma samples in a row.
            val uvIndex = uvPixelStride * (sx / 2) + sy / 2 * uvRowStride
            // Chroma is centred at 128.
            val cb = (u[uvIndex].toInt() and 0xff) - 128f
            val cr = (v[uvIndex].toInt() and 0xff) - 128f
            // These are the full-range BT.601 (JFIF) YCbCr-to-RGB coefficients.
            out.pixels[idx] = rgb(1.402f * cr + luma, luma - 0.344136f * cb - cr * 0.714136f, cb * 1.772f + luma)
        }
        return out
    }

    /**
     * The upright size scaled down so its long side is at most
     * [maxLongSide]; never scaled up.
     */
    fun outputSize(maxLongSide: Int): ImageSize {
        val up = uprightSize
        // For example, an upright 4000 × 3000 crop with maxLongSide 1000 gives scale 0.25 and 1000
        // × 750.
        val scale = min(1.0, maxLongSide.toDouble() / up.longSide)
        // A 4000 × 1 crop at scale 0.25 would round its height to 0; coerceAtLeast keeps it at 1.
        return ImageSize((up.width * scale).roundToInt().coerceAtLeast(1), (up.height * scale).roundToInt().coerceAtLeast(1))
    }

    /**
     * Calls [body] with the output index and the source pixel for every pixel
     * of [size], mapping it through the rotation into the crop.
     */
    private inline fun forEachSample(size: ImageSize, body: (Int, Int, Int) -> Unit) {
        val up = uprightSize
        val scaleX = up.width.toDouble() / size.width
        val scaleY = up.height.toDouble() / size.height
        val left = crop[0]
        val top = crop[1]
        for (row in 0 until size.height) {
            // Samples at the pixel centre. The clamp stops rounding from reaching up.height.
            val uy = ((row + 0.5) * scaleY).toInt().coerceIn(0, up.height - 1)
            for (col in 0 until size.width) {
                val ux = ((col + 0.5) * scaleX).toInt().coerceIn(0, up.width - 1)
                // init allows only 0, 90, 180 and 270, so else means 270.
                val (sx, sy) = when (rotationDegrees) {
                    0 -> left + ux to top + uy      // upright = crop
                    // Upright (0, 0) comes from the source's bottom-left, which is a clockwise
                    // turn. 270 takes the top-right instead.
                    90 -> left + uy to top + (cropH - 1 - ux)
                    180 -> left + (cropW - 1 - ux) to top + (cropH - 1 - uy)
                    else -> left + (cropW - 1 - uy) to top + ux
                }
                // The output index is row-major.
                body(size.width * row + col, sx, sy)
            }
        }
    }
}
