package com.zoho.scanner.engine.detect.model

/**
 * Output of a corner model: four keypoints, one per page corner.
 *
 * - [keypointsYX] is the four corners flattened as `[y₀,x₀, y₁,x₁, …]`, relative to the
 *   model's square input.
 * - [keypointScores] holds one confidence per corner.
 */
class CornerModelOutput(val keypointsYX: FloatArray, val keypointScores: FloatArray) {
  init {
    // Decode reads keypoint indices up to 7 and score indices up to 3, so any other size is
    // rejected here.
    require(keypointsYX.size == 8 && keypointScores.size == 4) { "Expected 4 keypoints and 4 scores" }
  }
}
