/*
 * Turns vCard text into a QR code bitmap with ZXing. It returns null for blank input and for any
 * exception thrown while encoding or building the bitmap.
 */
package com.zoho.android.documentscanner.businesscard

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import java.util.EnumMap

object ContactQrHelper {
    fun toQrBitmap(vCardContent: String): Bitmap? {
        if(vCardContent.isBlank()) return null
        return try {
            val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
                put(EncodeHintType.CHARACTER_SET, "UTF-8")
                // Sets a quiet zone of one module on every side, so the bitmap is two modules
                // wider and taller than the code itself.
                put(EncodeHintType.MARGIN, 1)
            }
            // An encoding failure throws, and the catch below turns that into null.
            // Size 0 x 0 gives the code at one pixel per module (plus the margin).
            val qrMatrix: BitMatrix = QRCodeWriter().encode(vCardContent, BarcodeFormat.QR_CODE, 0, 0, hints)
            val width = qrMatrix.width
            val height = qrMatrix.height
            // Fills pixels row by row: index i maps to column i % width and row i / width. For
            // example, in a 25-wide matrix index 27 is x=2, y=1. Set modules become opaque black
            // and all others opaque white.
            val pixels = IntArray(width * height) { index ->
                val x = index % width
                val y = index / width
                if (qrMatrix.get(x, y)) Color.BLACK else Color.WHITE
            }
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                setPixels(pixels, 0, width, 0, 0, width, height)
            }
        } catch (e: Exception) {
            null
        }
    }
}
