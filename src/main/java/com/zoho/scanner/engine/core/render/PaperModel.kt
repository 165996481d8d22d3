package com.zoho.scanner.engine.core.render

import com.zoho.scanner.engine.core.image.Parallel
import com.zoho.scanner.engine.core.image.Plane
import com.zoho.scanner.engine.core.image.RgbImage
import com.zoho.scanner.engine.core.image.RowSampler
import com.zoho.scanner.engine.core.image.boxBlur
import com.zoho.scanner.engine.core.image.channel
import com.zoho.scanner.engine.core.image.limitShortSide
import com.zoho.scanner.engine.core.image.luma
import com.zoho.scanner.engine.core.image.luminance
import com.zoho.scanner.engine.core.image.maxFilter
import com.zoho.scanner.engine.core.image.percentile
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Paper (background) model of a page, estimated on downscaled copies: the local
 * per-channel background, the paper colour, a mask of dark content that must be left
 * alone and, on first use, a map of how much faint ink should be darkened.
 *
 * The maps are stored at the analysis resolution; the samplers scale them to the
 * page size reported by the caller.
 */
class PaperModel private constructor(
    private val pageWidth: Int,
    private val pageHeight: Int,
    /** Local per-channel background colour at the *analysis* resolution, blurred so letters drop out. */
    private val background: Array<Plane>,
    /** Blurred mask of dark content (near 1 on it, 0 on paper) at the analysis resolution. */
    internal val protectedMask: Plane,
    /** Paper colour, one value per channel: the bright percentile of each channel's local background. */
    val paper: FloatArray,
    /** Copy of the page the ink-gain map is measured on, or null for no map. */
    inkGrid: RgbImage? = null,
) {
    /** Built lazily on first use. */
    internal val inkGain: Plane? by lazy {
        // Lazy, so it reads backgroundLuma and protectedMask only after construction has set them.
        inkGrid?.let { inkGainMap(it, this) }
    }
    internal val backgroundLuma: Plane =
        Plane(background[0].width, background[0].height,
            FloatArray(background[0].data.size) { i ->
                0.299f * background[0].data[i] + 0.587f * background[1].data[i] + 0.114f * background[2].data[i]
            })

    /** Sampler over the local page background (luma), scaled to the page size. */
    fun backgroundLumaSampler() = RowSampler(backgroundLuma, pageWidth, pageHeight)

    /** Sampler over one background channel (0 = R, 1 = G, 2 = B). */
    fun backgroundSampler(c: Int) = RowSampler(background[c], pageWidth, pageHeight)

    /** Paper brightness as Rec.601 luma. */
    val paperLuma: Float
        get() = 0.299f * paper[0] + 0.587f * paper[1] + 0.114f * paper[2]

    /** Sampler over the ink-gain map: 1 on clean paper, up to [MAX_INK_GAIN] near faint ink; null when there is none. */
    fun inkGainSampler() = inkGain?.let { RowSampler(it, pageWidth, pageHeight) }

    /** Sampler over the dark-content protection mask. */
    fun protectionSampler() = RowSampler(protectedMask, pageWidth, pageHeight)

    companion object {
        /** Content darker than this fraction of the paper luma is protected. */
        private const val CONTENT_DARKNESS = 0.5f
        /** Block size of the ink-gain map. */
        private const val GAIN_BLOCK = 4
        /** Border of the gain map, as a fraction of its short side, that keeps a gain of 1. */
        private const val INK_EDGE_MARGIN_FRACTION = 0.02
        /** Minimum stroke contrast for a block to get a gain. */
        private const val INK_MIN_CONTRAST = 0.03f
        /** Ink darkness the gain map aims for. */
        const val INK_TARGET_DARKNESS = 0.5f
        /** Neighbourhood of the ink measurement, as a fraction of the short side. */
        private const val INK_WINDOW_FRACTION = 0.015
        /** Short side of the copy the ink-gain map is measured on. */
        const val INK_WORK_SHORT_SIDE = 512
        /** Upper bound of the ink gain. */
        const val MAX_INK_GAIN = 4f
        /** The background never falls below this fraction of the paper colour. */
        private const val MIN_BACKGROUND_FRACTION = 0.35f
        /** Pixels whose protection exceeds this level are left out of the ink map. */
        private const val PROTECTED_LEVEL = 0.02f
        /** Blur radius of the stroke surroundings. */
        private const val STROKE_BACKGROUND_RADIUS = 4
        /** Radius that erases text strokes, as a fraction of the short side. */
        private const val TEXT_REMOVAL_FRACTION = 0.04
        /** Short side of the copy the paper structure is analysed on. */
        const val WORK_SHORT_SIDE = 256

        // Ceiling division covers partial edge blocks. Example: width 10, k 4 gives 3 blocks, the
        // last holding 2 columns.
        private fun blockMax(src: Plane, k: Int): Plane {
            val bw = (src.width + k - 1) / k
            val bh = (src.height + k - 1) / k
            val out = Plane(bw, bh)
            // Tasks split by block row, so no two tasks write the same output block.
            Parallel.forRows(bh, src.width * k) { b0, b1 ->
                for (by in b0 until b1) {
                    val y0 = by * k
                    val y1 = minOf(src.height, y0 + k)
                    for (y in y0 until y1) {
                        for (x in 0 until src.width) {
                            val bi = by * bw + x / k
                            val v  = src.data[y * src.width + x]
                            if (v > out.data[bi]) out.data[bi] = v
                        }
                    }
                }
            }
            return out
        }

        /**
         * Block-resolution gain that darkens each region's ink towards [INK_TARGET_DARKNESS],
         * or null when no region needs it.
         */
        private fun inkGainMap(work: RgbImage, model: PaperModel): Plane? {
            val w = work.width
            val h = work.height
            // Ink darkness relative to the local background, skipping protected content.
            val ink = Plane(w, h)
            Parallel.forRows(h, w) { y0, y1 ->
                val bgSampler = RowSampler(model.backgroundLuma, w, h)
                val protSampler = RowSampler(model.protectedMask, w, h)
                val bgRow = FloatArray(w)
                val protRow = FloatArray(w)
                for (y in y0 until y1) {
                    bgSampler.fillRow(y, bgRow)
                    protSampler.fillRow(y, protRow)
                    for (x in 0 until w) {
                        // Pixels above the protection level keep an ink value of 0, so dark
                        // content adds no contrast and gets no gain.
                        if (!(protRow[x] > PROTECTED_LEVEL)) {
                            val i = y * w + x
                            // The sampled background luma is floored at 0.35 of the paper luma, so
                            // the divisor stays positive. Example: luma 128 over background 200
                            // gives 0.36.
                            ink.data[i] = (1f - luma(work.pixels[i]) / bgRow[x]).coerceIn(0f, 1f)
                        }
                    }
                }
            }
            val fine = ink.boxBlur(1)
            val coarse = ink.boxBlur(STROKE_BACKGROUND_RADIUS)
            // Stroke contrast: fine detail standing above its surroundings.
            val contrast = Plane(w, h)
            Parallel.forRows(h, w, 262_144) { y0, y1 ->
                for (i in y0 * w until y1 * w) {
                    contrast.data[i] = max(0f, fine.data[i] - coarse.data[i])
                }
            }
            val contrastBlocks = blockMax(contrast, GAIN_BLOCK)
            val inkBlocks = blockMax(fine, GAIN_BLOCK)
            val bw = contrastBlocks.width
            val bh = contrastBlocks.height
            // The window is counted in blocks. Example: short side 512 gives 512 × 0.015 / 4 =
            // 1.92, which rounds to 2.
            val window = max(1, (min(w, h) * INK_WINDOW_FRACTION / GAIN_BLOCK).roundToInt())
            val contrastMax = contrastBlocks.maxFilter(window)
            val inkMax = inkBlocks.maxFilter(window)
            // Example: 128 blocks on the short side gives 2.56, which rounds to 3 border blocks
            // with gain 1.
            val margin = max(1, (min(bw, bh) * INK_EDGE_MARGIN_FRACTION).roundToInt())
            val gain = Plane(bw, bh)
            val hasGain = BooleanArray(bh)
            Parallel.forRows(bh, bw, 262_144) { y0, y1 ->
                for (y in y0 until y1) {
                    var rowGain = false
                    for (x in 0 until bw) {
                        val i = y * bw + x
                        // inkMax is never below contrastMax (contrast ≤ fine, same block and
                        // window maxima), so a passing block has inkMax ≥ 0.03 and the division is
                        // finite. Example: inkMax 0.2 gives 2.5, 0.05 is clamped to 4, and 0.6 is
                        // clamped to 1, so ink is never lightened.
                        val g = if (x >= margin && y >= margin && x < bw - margin && y < bh - margin &&
                            !(contrastMax.data[i] < INK_MIN_CONTRAST)
                        ) {
                            (INK_TARGET_DARKNESS / inkMax.data[i]).coerceIn(1f, MAX_INK_GAIN)
                        } else {
                            1f
                        }
                        if (g > 1f) rowGain = true
                        gain.data[i] = g
                    }
                    // A flag per row, so parallel tasks never share a write.
                    hasGain[y] = rowGain
                }
            }
            // All-1 maps become null so callers skip the gain. The blur spreads block steps across
            // twice the window.
            return if (hasGain.any { it }) gain.boxBlur(window * 2) else null
        }

        /**
         * Estimate the page paper model. Runs on a downscaled copy for speed; the
         * per-pixel maps stored here are therefore working-resolution sized, and
         * every consumer upscales. The model reports the caller's original
         * [page] size.
         */
        fun estimate(page: RgbImage): PaperModel {
            // The structure copy is taken from the ink copy, and ink is measured at 512 on the 256
            // maps resampled to that size.
            val inkWork = page.limitShortSide(INK_WORK_SHORT_SIDE)
            val work = inkWork.limitShortSide(WORK_SHORT_SIDE)
            // Radius wide enough to erase text strokes, as a fraction of the short side.
            val radius = max(1, (min(work.width, work.height) * TEXT_REMOVAL_FRACTION).roundToInt())

            // Local paper level per channel: strokes removed by a max filter, then smoothed.
            val localPaper = Array(3) { c ->
                work.channel(c).maxFilter(radius).boxBlur(radius * 2)
            }
            // Floored at 1 so ratios against paper never divide by zero.
            val paper = FloatArray(3) { c -> localPaper[c].percentile(0.95).coerceAtLeast(1f) }
            val paperLuma = 0.299f * paper[0] + 0.587f * paper[1] + 0.114f * paper[2]

            // Content that stays dark after the strokes are erased is protected.
            val peaks = work.luminance().maxFilter(radius)
            // Whatever stays under half the paper luma after the max filter is dark area wider
            // than the radius.
            val protectedRaw = FloatArray(peaks.data.size) { i ->
                if (peaks.data[i] < CONTENT_DARKNESS * paperLuma) 1f else 0f
            }
            // Dilated, then blurred, so protection ramps off instead of stopping at an edge.
            val protectedMask = Plane(work.width, work.height, protectedRaw).maxFilter(radius).boxBlur(max(1, radius / 2))

            // Example: paper 240 gives a floor of 84, so dark content never becomes the
            // background.
            val background = Array(3) { c ->
                val floor = paper[c] * MIN_BACKGROUND_FRACTION
                Plane(work.width, work.height, FloatArray(localPaper[c].data.size) { i ->
                    max(localPaper[c].data[i], floor)
                })
            }

            // The page keeps its original size while the maps stay at analysis size; the samplers
            // rescale them.
            return PaperModel(
                page.width, page.height, background, protectedMask, paper, inkWork,
            )
        }
    }
}
