package com.zoho.scanner.engine.camera.frame

import la.a_2
import la.c_2
import la.f_2
import la.i_2
import la.l
import ra.h_2

/**
 * ZXing decoding of the cropped luma plane of a [YuvFrame].
 * Reusable and NOT thread-safe; [decode] resets the reader after every outcome.
 */
class QrDecoder(
    formats: Set<a_2> = setOf(a_2.QR_CODE),
) {
    data class Result(val text: String, val format: String)

    private val reader = f_2().apply {
        c(mapOf(
            c_2.POSSIBLE_FORMATS to formats.toList(),
            c_2.CHARACTER_SET to "UTF-8",
        ))
    }

    fun decode(frame: YuvFrame): Result? {
        val c = frame.crop
        // rows in the Y plane, counting a last row shorter than the stride
        val rows = frame.y.size / frame.yRowStride + (if (frame.y.size % frame.yRowStride > 0) 1 else 0)
        // The crop's right and bottom are turned into width and height here.
        val src = i_2(
            frame.y, frame.yRowStride, rows,
            c[0], c[1], c[2] - c[0], c[3] - c[1],
        )
        return try {
            val bitmap = F7.i_2(h_2(src), 22)
            if (reader.b == null) {
                reader.c(null)
            }
            val r = reader.b(bitmap)
            Result(r.a, r.d.name)
        } catch (e: l) {
            null
        } finally {
            // The reader is shared across calls, so it is reset on success, on a miss and on a
            // throw alike.
            reader.reset()
        }
    }
}
