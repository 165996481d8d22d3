package com.zoho.scanner.engine.camera.frame

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * ZXing decoding of the cropped luma plane of a [YuvFrame].
 * Reusable and NOT thread-safe; [decode] resets the reader after every outcome.
 */
class QrDecoder(
    formats: Set<BarcodeFormat> = setOf(BarcodeFormat.QR_CODE),
) {
    data class Result(val text: String, val format: String)

    private val reader = MultiFormatReader().apply {
        setHints(mapOf(
            DecodeHintType.POSSIBLE_FORMATS to formats.toList(),
            DecodeHintType.CHARACTER_SET to "UTF-8",
        ))
    }

    fun decode(frame: YuvFrame): Result? {
        val c = frame.crop
        // rows in the Y plane, counting a last row shorter than the stride
        val rows = frame.y.size / frame.yRowStride + (if (frame.y.size % frame.yRowStride > 0) 1 else 0)
        // The crop's right and bottom are turned into width and height here.
        val src = PlanarYUVLuminanceSource(
            frame.y, frame.yRowStride, rows,
            c[0], c[1], c[2] - c[0], c[3] - c[1], false,
        )
        return try {
            val bitmap = BinaryBitmap(HybridBinarizer(src))
            val r = reader.decodeWithState(bitmap)
            Result(r.text, r.barcodeFormat.name)
        } catch (e: NotFoundException) {
            null
        } finally {
            // The reader is shared across calls, so it is reset on success, on a miss and on a
            // throw alike.
            reader.reset()
        }
    }
}
