// Stand-in for ML Kit's on-device text recognizer (see Text.kt): the recognizer and its options.
package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable

/** Options naming the script the recognizer reads. */
interface TextRecognizerOptionsInterface

interface TextRecognizer : Closeable {
    /** Recognizes the image's text off the calling thread; its listeners run on the main thread. */
    fun process(image: InputImage): Task<Text>

    override fun close()
}
