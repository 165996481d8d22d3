package com.zoho.scanner.engine.detect.model

import com.zoho.scanner.engine.core.geometry.Analysis
import com.zoho.scanner.engine.core.geometry.Homography
import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.geometry.Normalized
import com.zoho.scanner.engine.core.geometry.Point
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.Transform
import com.zoho.scanner.engine.core.image.RgbImage
import com.zoho.scanner.engine.core.image.blue
import com.zoho.scanner.engine.core.image.green
import com.zoho.scanner.engine.core.image.red
import com.zoho.scanner.engine.core.image.resizeTo
import com.zoho.scanner.engine.core.image.rgb
import com.zoho.scanner.engine.detect.DetectorResult
import com.zoho.scanner.engine.detect.PageDetector
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * A detector backed by a model that predicts the four page corners directly as keypoints,
 * each with its own score.
 *
 * Preprocessing depends on [inputMode]:
 *  - [InputMode.SQUASH] (default): plain stretch to `inputSize²`, sampling the full frame.
 *  - [InputMode.LETTERBOX]: aspect-preserving resize, centered and padded with grey to `inputSize²`.
 * Keypoints are scaled to the model input, mapped to normalized `[0,1]` space (undoing the
 * padding for LETTERBOX) and clamped to that range.
 *
 * The detection is accepted when the [minConfidentCorners]-th highest corner score reaches
 * [minCornerScore]; that score is the result's confidence.
 *
 * Inference is injected via [CornerModelRunner].
 */
class CornerModelDetector(
    private val runner: CornerModelRunner,
    /** How the frame is fed to the model — see [InputMode]. */
    val inputMode: InputMode = InputMode.SQUASH,
    private val minCornerScore: Float = 0.11f,
    /** How many of the four corner scores must clear [minCornerScore] for us to trust the detection. */
    private val minConfidentCorners: Int = 2,
) : PageDetector, AutoCloseable {
  /** How the source frame is resized/positioned to the model's square input. */
  enum class InputMode {
    /** Stretch the frame to `inputSize²` (maps the model's full FOV to the whole frame). */
    SQUASH,

    /** Aspect-preserving fit then pad to square with neutral grey. */
    LETTERBOX,
  }

  /**
   * Keeps the rank used by decode within the four scores, so `minConfidentCorners - 1` is always a
   * valid index.
   */
  init {
    require(minConfidentCorners in 1..4) { "minConfidentCorners must be 1..4" }
  }

  /**
   * The id carries the input mode, so results from SQUASH and LETTERBOX detectors can be told
   * apart.
   */
  override val id: String = "zlabs-corners-${inputMode.name.lowercase()}"

  /**
   * Decodes the raw model keypoints into a [DetectorResult]: scales them to the model's square
   * input, maps them through [modelToImage] into normalized space and clamps them to `[0,1]`.
   * Returns `null` when non-finite or under the confidence gate.
   */
  internal fun decode(out: CornerModelOutput, modelToImage: Transform<Analysis, Normalized>): DetectorResult? {
    val s = runner.inputSize.toDouble()
    // Scale keypoints to the square input, map them through the transform and clamp to [0,1].
    val corners = (0 until 4).map { i ->
      val p = modelToImage.map(Point<Analysis>(out.keypointsYX[i * 2 + 1] * s, out.keypointsYX[i * 2] * s))
      if (!p.x.isFinite() || !p.y.isFinite()) return null
      Point<Normalized>(p.x.coerceIn(0.0, 1.0), p.y.coerceIn(0.0, 1.0))
    }
    val peaks = out.keypointScores.toList()
    // Reject non-finite coords outright.
    if (corners.any { !it.x.isFinite() || !it.y.isFinite() }) return null
    // The gate is the k-th highest score. With the default k = 2 and scores [0.9, 0.05, 0.3, 0.2],
    // the threshold is 0.3, which passes 0.11 and becomes the confidence.
    val threshold = peaks.sortedDescending()[minConfidentCorners - 1]
    if (threshold < minCornerScore) return null
    val order = Quad.Companion.ordered(corners)
    // Each ordered corner finds its score by value. Corners clamped to the same point all take the
    // score of the first match.
    val confidences = order.corners.map { c -> peaks[corners.indexOf(c)] }
    return DetectorResult(order, threshold.coerceIn(0f, 1f), confidences)
  }

  override fun detect(image: RgbImage): DetectorResult? {
    val prep = prepare(image)
    return decode(runner.run(prep.input), prep.modelToImage)
  }

  /** A frame prepared for the model: the input tensor plus the mapping from the model's input space to normalized space. */
  internal class Prepared(val input: FloatArray, val modelToImage: Transform<Analysis, Normalized>)

  /**
   * Builds the model input tensor per [inputMode] and the matching model→normalized transform:
   *  - SQUASH: frame → inputSize² (whole frame); the transform is plain normalization.
   *  - LETTERBOX: aspect-preserving fit, centered, padded with grey; the transform removes
   *    the padding offset, then normalizes by the resized frame's size.
   */
  internal fun prepare(image: RgbImage): Prepared {
    val size = runner.inputSize
    return when (inputMode) {
      InputMode.SQUASH ->
        Prepared(toFloats(image.resizeTo(size, size)), Transform.toNormalized(ImageSize(size, size)))
      InputMode.LETTERBOX -> {
        // Fits the long side to the input. A 1000×750 frame at size 256 becomes 256×192 with offY
        // 32.
        val scale = size.toDouble() / image.size.longSide
        // The floor of 1 keeps a very thin frame from rounding to a zero-sized resize.
        val newW = max(1, (image.width * scale).roundToInt())
        val newH = max(1, (image.height * scale).roundToInt())
        val resized = image.resizeTo(newW, newH)
        val canvas = RgbImage.filled(size, size, PAD)
        // Integer halving puts any odd leftover pixel of padding on the right or bottom.
        val offX = (size - newW) / 2
        val offY = (size - newH) / 2
        // Copies each resized row into the canvas row at the padding offset. Both buffers are
        // row-major.
        for (y in 0 until newH) resized.pixels.copyInto(canvas.pixels, (y + offY) * size + offX, y * newW, y * newW + newW)
        // Undo the padding offset, then normalize by the resized frame's size.
        val modelToAnalysis = Transform<Analysis, Analysis>(Homography.translate(-offX.toDouble(), -offY.toDouble()))
        // Divides by the resized size, not the canvas size. In the 256×192 example, (128, 32) maps
        // to (0.5, 0).
        val modelToImage = modelToAnalysis.then(Transform.toNormalized(ImageSize(newW, newH)))
        Prepared(toFloats(canvas), modelToImage)
      }
    }
  }

  /** The raw model keypoints for [image] (inspection / debugging; no gating). */
  fun raw(image: RgbImage): CornerModelOutput = runner.run(prepare(image).input)

  override fun close() = runner.close()

  private fun toFloats(img: RgbImage): FloatArray {
    // Interleaved HWC layout with three floats per pixel, matching what CornerModelRunner.run
    // expects.
    val arr = FloatArray(img.pixels.size * 3)
    for (i in img.pixels.indices) {
      val p = img.pixels[i]
      arr[i * 3] = p.red.toFloat()
      arr[i * 3 + 1] = p.green.toFloat()
      arr[i * 3 + 2] = p.blue.toFloat()
    }
    return arr
  }

  companion object {
    /** Neutral grey used to pad letterboxed frames. */
    private val PAD = rgb(128, 128, 128)
  }
}
