package com.library.shaperecognition.interpreter

/** One classifier input row for a stroke point: its normalised x and y and its turn feature. */
data class InputFeatures(val x: Float, val y: Float, val z: Float) {
    /** How strongly the point is a corner: its turn feature. */
    val confidence: Float get() = z
}
