/*
 * Reads plain text out of text-body protobuf messages. A portion's text is its t field, or a
 * newline for a line-break portion. The helpers sum, join or scan those strings over a body's
 * paragraphs and portions, and hasBullet reads a paragraph style's list style instead.
 */
package com.zoho.shapes.util

import com.zoho.shapes.ParaStyleProtos
import com.zoho.shapes.ParagraphProtos
import com.zoho.shapes.PortionProtos
import com.zoho.shapes.TextBodyProtos

internal object TextBodyUtils {
    /**
     * LINEBREAK is checked first, so a line-break portion yields "\n" even when t is set. A
     * missing or empty t gives "".
     */
    val PortionProtos.Portion.text: String
        get() {
            if (hasType() && type == PortionProtos.Portion.PortionType.LINEBREAK) {
                return "\n"
            }
            return if (hasT() && t.isNotEmpty()) {
                t
            } else {
                ""
            }
        }

    /**
     * Counts characters over all portions, and paragraph boundaries add nothing. For example,
     * paragraphs "ab" and "c" give 3, while convertToString gives "ab\nc", which has length 4.
     */
    fun getTextLength(textBody: TextBodyProtos.TextBody): Int {
        var length = 0
        textBody.parasList.forEach { para ->
            length += para.portionsList.sumBy { portion ->
                portion.text.length
            }
        }
        return length
    }

    /**
     * Method to get text without portion data.
     * Use this method to get the text only if portion data is not important.
     */
    fun convertToString(textBody: TextBodyProtos.TextBody): String {
        val stringBuilder = StringBuilder()
        // A newline goes only between paragraphs, never after the last one. A body with no
        // paragraphs gives "".
        for (i in 0 until textBody.parasCount) {
            textBody.parasList[i].portionsList.forEach { portion ->
                stringBuilder.append(portion.text)
            }
            if (i != textBody.parasCount - 1)
                stringBuilder.append("\n")
        }
        return stringBuilder.toString()
    }

    /**
     * Unlike the text extension, non-line-break portions append t directly rather than going
     * through text.
     */
    fun getParaText(paragraph: ParagraphProtos.Paragraph): String {
        val stringBuilder = StringBuilder()
        if (paragraph.portionsCount != 0) {
            paragraph.portionsList.forEach { portion ->
                if (portion.hasType() && portion.type == PortionProtos.Portion.PortionType.LINEBREAK) {
                    stringBuilder.append("\n")
                } else {
                    stringBuilder.append(portion.t)
                }
            }
            return stringBuilder.toString()
        } else {
            return ""
        }
    }

    /**
     * True only when a list style exists, it has a bullet, and that bullet's type is not NONE.
     */
    fun hasBullet(paraStyle: ParaStyleProtos.ParaStyle): Boolean {
        return ProtoMigrationUtil.hasListStyle(paraStyle) && paraStyle.listStyle.hasBullet() && paraStyle.listStyle.bullet.type != ParaStyleProtos.ParaStyle.ListStyle.BulletData.BulletType.NONE
    }

    /**
     * Returns true as soon as any portion has a t that is set and non-empty. A null body or one
     * with no paragraphs gives false.
     */
    fun hasText(textBody: TextBodyProtos.TextBody?): Boolean {
        var hasText = false
        if (textBody != null && textBody.parasCount > 0) {
            textBody.parasList.forEach {
                if (it.portionsCount > 0) {
                    it.portionsList.forEach { portion ->
                        if (portion.hasT() && portion.text.isNotEmpty()) {
                            hasText = true
                            return hasText
                        }
                    }
                } else {
                    return false
                }
            }
        }
        return hasText
    }
}
