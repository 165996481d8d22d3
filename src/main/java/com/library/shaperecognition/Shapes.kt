package com.library.shaperecognition

/** The kind of a detected shape, as the recognizer reports it. */
typealias Shapes = app.recognition.ShapeType
