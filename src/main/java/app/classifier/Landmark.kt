package app.classifier

/** A classifier input row (x, y and the turn feature of one stroke point). */
typealias Landmark = com.library.shaperecognition.interpreter.InputFeatures
