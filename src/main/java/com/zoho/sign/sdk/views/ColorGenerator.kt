package com.zoho.sign.sdk.views

import kotlin.math.abs

/**
 * Picks an avatar colour for a key (usually initials): the same key always gets the same colour.
 * In night mode the colour comes from a darker palette of the same hues.
 */
class ColorGenerator private constructor(
    private val colors: List<Int>,
    private val nightColors: List<Int> = colors
) {

    fun getColor(key: Any?): Int = pick(colors, key)

    fun getColor(key: Any?, isNightMode: Boolean): Int = pick(if (isNightMode) nightColors else colors, key)

    private fun pick(palette: List<Int>, key: Any?): Int = palette[abs(key.hashCode() % palette.size)]

    companion object {

        /** Material 500 shades. */
        private val MATERIAL = listOf(
            0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD, 0xFF7986CB, 0xFF64B5F6,
            0xFF4FC3F7, 0xFF4DD0E1, 0xFF4DB6AC, 0xFF81C784, 0xFFAED581, 0xFFFF8A65,
            0xFFD4E157, 0xFFFFD54F, 0xFFFFB74D, 0xFFA1887F, 0xFF90A4AE
        ).map { it.toInt() }

        /** Material 700 shades of the same hues. */
        private val MATERIAL_DARK = listOf(
            0xFFD32F2F, 0xFFC2185B, 0xFF7B1FA2, 0xFF512DA8, 0xFF303F9F, 0xFF1976D2,
            0xFF0288D1, 0xFF0097A7, 0xFF00796B, 0xFF388E3C, 0xFF689F38, 0xFFE64A19,
            0xFFAFB42B, 0xFFFFA000, 0xFFF57C00, 0xFF5D4037, 0xFF455A64
        ).map { it.toInt() }

        @JvmStatic
        val materialColors = ColorGenerator(MATERIAL, MATERIAL_DARK)

        @JvmStatic
        fun getInstance(): ColorGenerator = materialColors

        @JvmStatic
        fun getDefault(): ColorGenerator = materialColors
    }
}
