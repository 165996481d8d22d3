// Stand-in for ML Kit's on-device text recognizer (play-services-mlkit-text-recognition and its
// -common part), whose model is a Play services module that can't be loaded here. This file: the
// recognized text as blocks of lines of words (elements), each with its bounding box.
package com.google.mlkit.vision.text

import android.graphics.Point
import android.graphics.Rect

class Text(val text: String, val textBlocks: List<TextBlock>) {

    open class TextBase(val text: String, val boundingBox: Rect?) {
        /** The box's corners, clockwise from the top left (the recognizer reads upright text). */
        val cornerPoints: Array<Point>?
            get() = boundingBox?.let { arrayOf(Point(it.left, it.top), Point(it.right, it.top), Point(it.right, it.bottom), Point(it.left, it.bottom)) }
    }

    class TextBlock(text: String, boundingBox: Rect?, val lines: List<Line>) : TextBase(text, boundingBox)

    class Line(text: String, boundingBox: Rect?, val elements: List<Element>) : TextBase(text, boundingBox)

    class Element(text: String, boundingBox: Rect?) : TextBase(text, boundingBox)
}
