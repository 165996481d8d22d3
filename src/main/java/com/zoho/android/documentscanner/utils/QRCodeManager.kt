package com.zoho.android.documentscanner.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.zoho.android.documentscanner.activities.BusinessCardDetailsActivity
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import java.util.EnumMap

/**
 * Builds QR codes for sharing a business card: the card's details as a vCard 3.0, encoded as a QR
 * code with an optional logo in the middle.
 */
class QRCodeManager(private val context: Context) {

    /**
     * The card as a QR bitmap of [sizePx] x [sizePx], or null when the card has nothing to encode
     * or encoding fails. With a logo the code uses the highest error correction (H, 30%), so the
     * logo covering the centre (a fifth of the width, on a white plate) still scans. With
     * [transparentBackground] the light modules are transparent instead of white.
     */
    fun generateBusinessCardQr(
        businessCardDetails: BusinessCardDetails,
        @DrawableRes logoDrawableRes: Int? = null,
        transparentBackground: Boolean = false,
        sizePx: Int = DEFAULT_SIZE_PX
    ): Bitmap? {
        // The card screen builds the vCard its other exports share.
        val vCard = (context as BusinessCardDetailsActivity).buildVCard(businessCardDetails)
        return generateQr(vCard, logoDrawableRes, transparentBackground, sizePx)
    }

    /** Any text as a QR bitmap; see generateBusinessCardQr. */
    fun generateQr(
        content: String,
        @DrawableRes logoDrawableRes: Int? = null,
        transparentBackground: Boolean = false,
        sizePx: Int = DEFAULT_SIZE_PX
    ): Bitmap? {
        if (content.isBlank()) return null
        return try {
            val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
                put(EncodeHintType.CHARACTER_SET, "UTF-8")
                put(EncodeHintType.MARGIN, 1)
                put(
                    EncodeHintType.ERROR_CORRECTION,
                    if (logoDrawableRes != null) ErrorCorrectionLevel.H else ErrorCorrectionLevel.M
                )
            }
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, sizePx, sizePx, hints)
            val width = matrix.width
            val height = matrix.height
            val light = if (transparentBackground) Color.TRANSPARENT else Color.WHITE
            val pixels = IntArray(width * height) { index ->
                if (matrix.get(index % width, index / width)) Color.BLACK else light
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            if (logoDrawableRes != null) {
                drawLogo(bitmap, logoDrawableRes)
            }
            bitmap
        } catch (e: Exception) {
            null
        }
    }

    private fun drawLogo(bitmap: Bitmap, @DrawableRes logoDrawableRes: Int) {
        val logo = ContextCompat.getDrawable(context, logoDrawableRes) ?: return
        val canvas = Canvas(bitmap)
        val logoSize = bitmap.width / 5
        val plateSize = logoSize + logoSize / 4
        val plateLeft = (bitmap.width - plateSize) / 2f
        val plateTop = (bitmap.height - plateSize) / 2f
        val plate = RectF(plateLeft, plateTop, plateLeft + plateSize, plateTop + plateSize)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
        canvas.drawRoundRect(plate, plateSize / 8f, plateSize / 8f, paint)
        val left = (bitmap.width - logoSize) / 2
        val top = (bitmap.height - logoSize) / 2
        logo.setBounds(left, top, left + logoSize, top + logoSize)
        logo.draw(canvas)
    }

    companion object {
        const val DEFAULT_SIZE_PX = 1024
    }
}
