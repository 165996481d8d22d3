/*
 * Turns a hex color string, with or without a leading '#', into a 32-bit ARGB value held in a
 * Long, and falls back to all bits set when the text can't be read.
 */
package com.zoho.notebook.editorsdk.utils

object ColorUtils
{
    fun parseColor(colorString: String): Long {
        try {
            var colorString = colorString
            if (colorString.startsWith("#"))
                colorString = colorString.substring(1)

            if (colorString.length == 3) {
                // Shorthand form: each digit is doubled and full alpha is applied
                var r = colorString[0].toString().repeat(2)
                var g = colorString[1].toString().repeat(2)
                var b = colorString[2].toString().repeat(2)

                // For "f0a" the parts become ff, 00 and aa, which gives 0xFFFF00AA.
                return ((r.toInt(16) shl 16) or (g.toInt(16) shl 8) or b.toInt(16)).toLong() or 0xFF000000

            }else if (colorString.length == 6) {
                return colorString.toInt(16).toLong() or 0xFF000000
            }else if (colorString.length == 8) {
                return colorString.toLong(16)
            }
        } catch (e: Exception) {}
        // Reached for any length other than 3, 6 or 8, and for non-hex digits, whose exception is
        // swallowed above.
        return 0xFFFFFFFF
    }
}
