package com.library.shaperecognition.interpreter

/** One classifier input row for a stroke point: its normalised x and y and its turn feature. */
data class InputFeatures(val x: Float, val y: Float, val z: Float)
