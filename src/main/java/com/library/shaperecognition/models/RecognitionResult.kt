package com.library.shaperecognition.models

import app.recognition.ShapeType

/** The classifier's answer for a stroke: the type, its score and how long it took. */
data class RecognitionResult(val shapeType: ShapeType, val confidence: Float, val elapsedMillis: Int)
