package com.zoho.scanner.engine.core.render

import com.zoho.scanner.engine.core.image.Parallel
import com.zoho.scanner.engine.core.image.Plane
import com.zoho.scanner.engine.core.image.RgbImage
import com.zoho.scanner.engine.core.image.RowSampler
import com.zoho.scanner.engine.core.image.boxBlur
import com.zoho.scanner.engine.core.image.limitShortSide
import com.zoho.scanner.engine.core.image.luma
import com.zoho.scanner.engine.core.image.luminance
import com.zoho.scanner.engine.core.image.percentile
import com.zoho.scanner.engine.core.image.rgb
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

// --- Filter tuning ---
/** White point of AUTO's tone mapping. */
const val AUTO_WHITE_POINT: Float = 0.90f
/** Gamma of AUTO's tone mapping. */
private const val AUTO_GAMMA = 1.15f

// --- B&W thresholding (DOCUMENT_BW) ---
/** How far below the local mean a pixel must fall to count as ink. */
private const val BW_CONTRAST = 0.12f

/** Below this normalized luminance a pixel is always ink. */
private const val BW_INK_LEVEL = 0.45f

/** Short side of the block-reduced plane the local mean is computed on. */
private const val BW_MEAN_WORK_SHORT_SIDE = 512

/** At or above this normalized luminance a pixel is always paper. */
private const val BW_PAPER_LEVEL = 0.80f

/** Local mean window, as a fraction of the flattened page's short side. */
private const val BW_WINDOW_FRACTION = 0.0125

/**
 * Enhancement applied to a flattened page. `AUTO` tone-maps the page against its own measured
 * paper; `DOCUMENT_BW` is a locally-adaptive black/white threshold.
 */
enum class Filter {
    ORIGINAL,
    AUTO,
    DOCUMENT_BW,
    GRAYSCALE,
    ;

    internal val usesPaperModel get() = this == AUTO || this == DOCUMENT_BW

    /** Filters whose output is pure black/white. */
    internal val isBinary get() = this == DOCUMENT_BW

    /** [model] reuses an already computed paper estimate; when null it is estimated from [page]. */
    internal fun apply(page: RgbImage, model: PaperModel? = null): RgbImage = when (this) {
        ORIGINAL -> page
        AUTO -> autoClean(page, model ?: PaperModel.estimate(page))
        DOCUMENT_BW -> documentBw(page, model ?: PaperModel.estimate(page))
        GRAYSCALE -> grayscale(page)
    }

    companion object {
        val DEFAULT = AUTO
    }
}

/**
 * Tone-maps each channel against the page's own per-pixel paper color, so the paper maps to
 * white. Where the protection sampler is positive, the result blends toward the plain
 * paper-to-white gain of the original pixel.
 */
internal fun autoClean(page: RgbImage, model: PaperModel): RgbImage {
    val width = page.width
    val sampleR = model.backgroundSampler(0)
    val sampleG = model.backgroundSampler(1)
    val sampleB = model.backgroundSampler(2)
    val sampleProtection = model.protectionSampler()
    val protectionGainR = 255f / model.paper[0]
    val protectionGainG = 255f / model.paper[1]
    val protectionGainB = 255f / model.paper[2]
    val sampleInk = model.inkGainSampler()
    val src = page.pixels
    val out = RgbImage(width, page.height)
    Parallel.forRows(page.height, width) { rowFrom, rowUntil ->
        // Row buffers are reused across the chunk.
        val reflectanceR = FloatArray(width)
        val reflectanceG = FloatArray(width)
        val reflectanceB = FloatArray(width)
        val protection = FloatArray(width)
        // Starts at 1 because when the model has no ink-gain sampler these rows are never
        // refilled, so every pixel is toned with a gain of 1.
        val inkGain = FloatArray(width) { 1f }
        for (y in rowFrom until rowUntil) {
            sampleInk?.fillRow(y, inkGain)
            sampleR.fillRow(y, reflectanceR)
            sampleG.fillRow(y, reflectanceG)
            sampleB.fillRow(y, reflectanceB)
            sampleProtection.fillRow(y, protection)
            val row = y * width
            for (x in 0 until width) {
                val ink = inkGain[x]
                val shift = ToneCurve
                // Each channel is divided by its own sampled paper value, so paper reads about 1.0
                // before the tone curve maps it to white.
                val toneR = shift.tone((src[row + x] shr 16 and 0xFF) / reflectanceR[x], ink)
                val toneG = shift.tone((src[row + x] shr 8 and 0xFF) / reflectanceG[x], ink)
                val toneB = shift.tone((src[row + x] and 0xFF) / reflectanceB[x], ink)
                var rI = toneR
                var gI = toneG
                var bI = toneB
                val g = protection[x]
                // With g = 1 the pixel takes only the paper-to-white gain; with g = 0 it takes
                // only the tone curve. For example, a paper red of 200 gives a gain of 1.275, and
                // a red of 220 becomes 280.5, which is clamped to 255.
                if (g > 0f) {
                    val r8 = src[row + x] shr 16 and 0xFF
                    val g8 = src[row + x] shr 8 and 0xFF
                    val b8 = src[row + x] and 0xFF
                    rI = min(r8 * protectionGainR, 255f) * g + toneR * (1f - g)
                    gI = min(g8 * protectionGainG, 255f) * g + toneG * (1f - g)
                    bI = min(b8 * protectionGainB, 255f) * g + toneB * (1f - g)
                }
                out.pixels[row + x] = rgb(rI, gI, bI)
            }
        }
    }
    return out
}

/**
 * Local-mean binarization: a pixel is ink when it is dark against the sampled paper, or when it
 * is below the paper level and clearly darker than the local mean. Where the protection sampler
 * is positive, the result blends toward the paper-scaled luminance.
 */
internal fun documentBw(page: RgbImage, model: PaperModel): RgbImage {
    val width = page.width
    val height = page.height
    val src = page.pixels
    val base = min(width, height)
    // For a short side of 2000, the window is 2000 * 0.0125 = 25 pixels. It is never less than 1.
    val inkSigma = max(1, (base * BW_WINDOW_FRACTION).roundToInt())
    val background = model.backgroundLumaSampler()

    // The local mean is computed on a block-reduced plane; each task writes whole block rows.
    val blockSize = max(1, base / BW_MEAN_WORK_SHORT_SIDE)
    // This rounds up, so a partial block at the right or bottom edge still gets its own cell.
    val blocksX = (width + blockSize - 1) / blockSize
    val blocksY = (height + blockSize - 1) / blockSize
    val blocks = FloatArray(blocksX * blocksY)
    // A task owns whole block rows, so no two tasks add into the same cell. The second argument is
    // the per-row cost: width * blockSize pixels.
    Parallel.forRows(blocksY, width * blockSize) { byFrom, byUntil ->
        val scratch = FloatArray(width)
        val rowSums = FloatArray(blocksX)
        for (by in byFrom until byUntil) {
            rowSums.fill(0f)
            val y0 = by * blockSize
            val y1 = min(height, y0 + blockSize)
            for (y in y0 until y1) {
                background.fillRow(y, scratch)
                val row = y * width
                for (x in 0 until width) rowSums[x / blockSize] += normalized(src[row + x], scratch[x])
            }
            val rows = y1 - y0
            for (bx in 0 until blocksX) {
                // The last column of blocks may be narrower than blockSize. Dividing by its real
                // pixel count keeps that block's value a true mean.
                val cols = min(blockSize, width - bx * blockSize)
                blocks[by * blocksX + bx] = rowSums[bx] / (cols * rows)
            }
        }
    }
    // The window is converted into block units. For example, 25 / 3 = 8.33 rounds to a radius of
    // 8, and the radius is never below 1.
    val blurred = Plane(blocksX, blocksY, blocks).boxBlur(max(1, (inkSigma / blockSize.toDouble()).roundToInt()))
    // Full-resolution coordinates are scaled by 1 / blockSize to read the reduced plane.
    val inBlurScale = 1.0 / blockSize
    val mean = RowSampler(blurred, width, height, inBlurScale, inBlurScale)

    val sampleProtection = model.protectionSampler()
    val gainR = 255f / model.paperLuma
    val out = RgbImage(width, height)
    Parallel.forRows(height, width) { rowFrom, rowUntil ->
        val paperRow = FloatArray(width)
        val meanRow = FloatArray(width)
        val protection = FloatArray(width)
        for (y in rowFrom until rowUntil) {
            background.fillRow(y, paperRow)
            mean.fillRow(y, meanRow)
            sampleProtection.fillRow(y, protection)
            val row = y * width
            for (x in 0 until width) {
                // Luminance relative to the locally sampled paper.
                val p = src[row + x]
                val v = normalized(p, paperRow[x])
                var bwVal: Float
                // Below 0.45 a pixel is always ink, and at 0.80 or above it is always paper. In
                // between, it must be under 88 % of the local mean; a mean of 0.95 gives a cutoff
                // of 0.836.
                if (v < BW_INK_LEVEL || (v < BW_PAPER_LEVEL && v < meanRow[x] * (1f - BW_CONTRAST))) {
                    bwVal=0f
                } else {
                    bwVal = 255f
                }
                val protect = protection[x]
                if (protect > 0f) {
                    // The unthresholded luminance is scaled so that paper maps to 255.
                    val defaultVal = min(gainR * luma(p), 255f) * protect + bwVal * (1f - protect)
                    bwVal=defaultVal
                }
                out.pixels[row + x] = rgb(bwVal, bwVal, bwVal)
            }
        }
    }
    return out
}

/**
 * Luminance stretched between its 0.5 % and 99.5 % percentiles, measured on a reduced copy of
 * the page.
 */
internal fun grayscale(page: RgbImage): RgbImage {
    // The percentiles come from a copy with a short side of at most 256, but the stretch is
    // applied to every full-size pixel.
    val work = page.limitShortSide(256)
    val input = work.luminance()
    val black = input.percentile(0.005)
    val white = input.percentile(0.995)
    // The span is at least 1, so a flat page cannot divide by zero. For example, black 20 and
    // white 230 give a scale of 255 / 210 ≈ 1.21.
    val scale = 255f / (max(1f + black, white) - black)
    val src = page.pixels
    val output = RgbImage(page.width, page.height)
    Parallel.forRows(page.height, page.width) { fromRow, untilRow ->
        for (idx in (page.width * fromRow) until (page.width * untilRow)) {
            val value = ((luma(src[idx]) - black) * scale).coerceIn(0f, 255f)
            output.pixels[idx] = rgb(value, value, value)
        }
    }
    return output
}

/**
 * Luminance relative to the page's own paper: paper reads ~1.0, ink ~0. Clamped to 1.5 so
 * pixels brighter than the paper neither clip nor dominate.
 */
private fun normalized(p: Int, paperLuma: Float): Float =
    (luma(p) / paperLuma).coerceIn(0f, 1.5f)
