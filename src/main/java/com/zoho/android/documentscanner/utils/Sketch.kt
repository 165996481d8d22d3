/*
 * Data class that keeps one drawn stroke as point pairs, together with its Shape annotation and
 * predicted ShapeType.
 */
package com.zoho.android.documentscanner.utils

import android.graphics.PointF
import com.library.shaperecognition.models.Shape
import app.recognition.ShapeType

data class Sketch(
    val drawnPoints: List<Pair<PointF, PointF>>,
    val annotation: Shape,
    val prediction: ShapeType,
)
