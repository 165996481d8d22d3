package app.recognition

/** The stroke recognizer: classifies a stroke and fits the shape of its type. */
typealias ShapeRecognizer = recognition.ShapeRecognizer
