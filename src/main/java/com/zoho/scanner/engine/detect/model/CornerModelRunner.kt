package com.zoho.scanner.engine.detect.model

/**
 * Runs a corner model. Keeps the detector independent of the inference backend.
 */
interface CornerModelRunner : AutoCloseable {
  /** Square side length the model expects (input is resized to [inputSize]²). */
  val inputSize: Int

  /** Runs the network on an RGB image (interleaved HWC floats) and returns its keypoints. */
  fun run(input: FloatArray): CornerModelOutput
}
