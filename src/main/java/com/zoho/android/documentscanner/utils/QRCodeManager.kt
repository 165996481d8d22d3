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
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import java.util.EnumMap
import java.util.Locale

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
        val vCard = buildVCard(businessCardDetails)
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

    /** The card as vCard 3.0 text (name, company, title, emails, phones, sites, address, social, note). */
    fun buildVCard(details: BusinessCardDetails): String {
        val sb = StringBuilder()
        sb.append("BEGIN:VCARD\nVERSION:3.0\n")

        val firstName = details.personName?.firstName ?: ""
        val lastName = details.personName?.lastName ?: ""
        sb.append("N:${escape(lastName)};${escape(firstName)};;;\n")
        val fullName = listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
        if (fullName.isNotBlank()) {
            sb.append("FN:${escape(fullName)}\n")
        }
        details.companyName?.firstOrNull()?.takeIf { it.isNotBlank() }?.let {
            sb.append("ORG:${escape(it)}\n")
        }
        details.jobTitle?.firstOrNull()?.takeIf { it.isNotBlank() }?.let {
            sb.append("TITLE:${escape(it)}\n")
        }
        details.emailId?.forEach { email ->
            if (!email.isNullOrBlank()) {
                sb.append("EMAIL;TYPE=INTERNET:${escape(email)}\n")
            }
        }
        details.phoneNumber?.forEach { phone ->
            val number = phone?.number?.takeIf { it.isNotBlank() } ?: return@forEach
            val type = when (phone.type?.uppercase(Locale.ROOT)) {
                "MOBILE" -> "CELL"
                "FAX" -> "FAX"
                "HOME" -> "HOME"
                "WORK" -> "WORK"
                "OTHER" -> "OTHER"
                else -> "VOICE"
            }
            sb.append("TEL;TYPE=$type:${escape(number)}\n")
        }
        details.website?.forEach { website ->
            if (!website.isNullOrBlank()) {
                val url = if (website.startsWith("http://") || website.startsWith("https://")) website else "https://$website"
                sb.append("URL:${escape(url)}\n")
            }
        }
        details.address?.let { address ->
            val parts = listOf(address.street, address.city, address.state, address.zipCode, address.country)
            if (parts.any { !it.isNullOrBlank() }) {
                sb.append("ADR;TYPE=WORK:;;" + parts.joinToString(";") { escape(it ?: "") } + "\n")
            }
        }
        details.socialMedia?.forEach { social ->
            val socialId = social?.socialId?.takeIf { it.isNotBlank() } ?: return@forEach
            val platform = social.socialPlatform?.takeIf { it.isNotBlank() } ?: "Social"
            sb.append("X-SOCIALPROFILE;type=${escape(platform)}:${escape(socialId)}\n")
        }
        details.fullAddress?.takeIf { it.isNotBlank() }?.let {
            sb.append("NOTE:${escape(it)}\n")
        }
        sb.append("END:VCARD\n")
        return sb.toString()
    }

    private fun escape(value: String): String = value
        .replace("\\", "\\\\")
        .replace(";", "\\;")
        .replace(",", "\\,")
        .replace("\n", "\\n")

    companion object {
        const val DEFAULT_SIZE_PX = 1024
    }
}
