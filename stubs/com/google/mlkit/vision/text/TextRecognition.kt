// Stand-in for ML Kit's on-device text recognizer (see Text.kt): the client, which reads the
// image's bitmap with Debian's tesseract-ocr (English model, Latin script) and builds the blocks,
// lines and words from its TSV output.
package com.google.mlkit.vision.text

import android.graphics.Bitmap
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.io.File
import java.util.concurrent.Executors

object TextRecognition {
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "text-recognition").apply { isDaemon = true } }

    @JvmStatic
    fun getClient(options: TextRecognizerOptionsInterface): TextRecognizer = object : TextRecognizer {
        override fun process(image: InputImage): Task<Text> = Tasks.call(worker) { recognize(image.bitmapInternal!!) }

        override fun close() {} // it holds no model of its own
    }

    /** An image with no text gives a Text without blocks; an image tesseract can't read fails the task. */
    private fun recognize(bitmap: Bitmap): Text {
        val file = File.createTempFile("text", ".png")
        try {
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val process = ProcessBuilder("tesseract", file.path, "stdout", "-l", "eng", "tsv")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start()
            // Columns: level, page, block, paragraph, line, word, left, top, width, height, confidence, text.
            val rows = process.inputStream.bufferedReader().readLines().drop(1).map { it.split('\t') }
            check(process.waitFor() == 0) { "tesseract could not read the image" }
            val words = rows.filter { it.size == 12 && it[0] == "5" && it[11].isNotBlank() }
            val blocks = words.groupBy { it[2] }.values.map { inBlock ->
                val lines = inBlock.groupBy { it[3] to it[4] }.values.map { inLine ->
                    val elements = inLine.map { w ->
                        val (left, top, width, height) = w.subList(6, 10).map(String::toInt)
                        Text.Element(w[11].trim(), Rect(left, top, left + width, top + height))
                    }
                    Text.Line(elements.joinToString(" ") { it.text }, union(elements), elements)
                }
                Text.TextBlock(lines.joinToString("\n") { it.text }, union(lines), lines)
            }
            return Text(blocks.joinToString("\n") { it.text }, blocks)
        } finally {
            file.delete()
        }
    }

    private fun union(parts: List<Text.TextBase>) = Rect(parts.first().boundingBox).apply { parts.forEach { union(it.boundingBox!!) } }
}
