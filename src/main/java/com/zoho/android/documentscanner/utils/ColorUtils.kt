/*
 * Colour helpers for the scanner's themes. Most map the hex string from ThemeUtils.getThemeColor
 * onto matching secondary, accent or background resources, and unknown strings fall back to the
 * blue variants. resolveThemeAttr reads a theme attribute and has four aliases that all delegate
 * to it, and isColorDark and isDarkColor likewise delegate to isLightColor. The rest do plain
 * channel arithmetic on ARGB ints: a brightness test, darkening and alpha changes.
 */
package com.zoho.android.documentscanner.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.zoho.android.documentscanner.R

class ColorUtils {
    companion object {
        private val BRIGHTNESS_THRESHOLD: Int = 150

        /**
         * Determines if a color is dark based on brightness.
         */
        fun isLightColor(color: Int): Boolean {
            // Weighted sum with weights 30/59/11 that add up to 100, then integer division, so the
            // result stays in 0..255. For pure red (255, 0, 0) it gives 7650 / 100 = 76.
            val brightness = (
                    Color.red(color) * 30 +
                            Color.green(color) * 59 +
                            Color.blue(color) * 11
                    ) / 100

            // Returns true for colours at or below 150 weighted brightness. White (255) gives
            // false, while mid grey (128) and pure red (76) give true.
            return brightness <= BRIGHTNESS_THRESHOLD
        }

        fun getThemeColorDrawable(context: Context): ColorDrawable {
            val secondaryColorHex = ThemeUtils.getThemeColor(context)
            // Only the exact string "#000000" selects the dark background. Every other value,
            // including lowercase or unknown ones, gets the blue background.
            return if (secondaryColorHex == "#000000") {
                ColorDrawable(context.getColor(R.color.zds_dark_theme_background))
            } else {
                ColorDrawable(context.getColor(R.color.zds_blue_theme_background))
            }
        }

        fun getThemeSecondaryColor(context: Context): Int {
            val secondaryColorHex = ThemeUtils.getThemeColor(context)
            return when (secondaryColorHex) {
                "#2979FF" -> context.getColor(R.color.blue_theme_secondary)
                "#FF7900" -> context.getColor(R.color.orange_theme_secondary)
                "#00BF62" -> context.getColor(R.color.green_theme_secondary)
                "#AE30D1" -> context.getColor(R.color.purple_theme_secondary)
                "#3043BF" -> context.getColor(R.color.indigo_theme_secondary)
                "#E53935" -> context.getColor(R.color.red_theme_secondary)
                "#E04E7B" -> context.getColor(R.color.pink_theme_secondary)
                "#000000" -> context.getColor(R.color.dark_theme_secondary)
                else -> context.getColor(R.color.blue_theme_secondary)
            }
        }
        fun getThemeAccentColor(context: Context): Int {
            val secondaryColorHex = ThemeUtils.getThemeColor(context)
            return when (secondaryColorHex) {
                "#2979FF" -> context.getColor(R.color.blue_theme_accent)
                "#FF7900" -> context.getColor(R.color.orange_theme_accent)
                "#00BF62" -> context.getColor(R.color.green_theme_accent)
                "#AE30D1" -> context.getColor(R.color.purple_theme_accent)
                "#3043BF" -> context.getColor(R.color.indigo_theme_accent)
                "#E53935" -> context.getColor(R.color.red_theme_accent)
                "#E04E7B" -> context.getColor(R.color.pink_theme_accent)
                "#000000" -> context.getColor(R.color.dark_theme_accent)
                else -> context.getColor(R.color.blue_theme_accent)
            }
        }

        fun getThemeBackgroundDrawable(context: Context): Drawable? {
            val secondaryColorHex = ThemeUtils.getThemeColor(context)
            return if (secondaryColorHex == "#000000") {
                ColorDrawable(context.getColor(R.color.zds_dark_theme_background))
            } else {
                context.getDrawable(R.drawable.menu_item_background)
            }
        }

        /**
         * This and the next three functions are identical aliases of resolveThemeAttr, so changing
         * one does not change the others' callers.
         */
        fun getColorByThemeAttr(context: Context, attrId: Int, fallbackResId: Int): Int =
            resolveThemeAttr(context, attrId, fallbackResId)

        fun getColorFromAttr(context: Context, attrId: Int, fallbackResId: Int): Int =
            resolveThemeAttr(context, attrId, fallbackResId)

        fun getAttrColor(context: Context, attrId: Int, fallbackResId: Int): Int =
            resolveThemeAttr(context, attrId, fallbackResId)

        fun getThemeColor(context: Context, attrId: Int, fallbackResId: Int): Int =
            resolveThemeAttr(context, attrId, fallbackResId)

        fun getToolbarBackground(context: Context): ColorDrawable = getThemeColorDrawable(context)

        fun getBottomNavigationBackground(context: Context): Drawable? = getThemeBackgroundDrawable(context)

        fun isColorDark(color: Int): Boolean = isLightColor(color)

        fun isDarkColor(color: Int): Boolean = isLightColor(color)

        fun resolveThemeAttr(context: Context, attrId: Int, fallbackResId: Int): Int {
            val typedValue = TypedValue()
            // With resolveRefs set to true, references are followed and data holds the final
            // value. If the attribute is not in the theme, fallbackResId is returned as is,
            // without being looked up as a resource.
            return if (context.theme.resolveAttribute(attrId, typedValue, true)) {
                typedValue.data
            } else {
                fallbackResId
            }
        }

        /** The colour 20% darker (HSV value times 0.8), e.g. for the status bar under a toolbar. */
        @JvmStatic
        fun getDarkenedColor(color: Int): Int {
            // The existing alpha is carried over unchanged; only the HSV value channel is scaled.
            val hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)
            hsv[2] *= 0.8f
            return Color.HSVToColor(Color.alpha(color), hsv)
        }

        /** The colour with its alpha replaced by ratio (0..1) of full opacity. */
        @JvmStatic
        fun getColorWithAlpha(color: Int, ratio: Float): Int {
            // The ratio is clamped before scaling, e.g. 0.5 gives round(127.5) = 128, and 1.7
            // gives 255.
            val alpha = Math.round(255 * ratio.coerceIn(0f, 1f))
            return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
        }

        /**
         * Unlike getColorWithAlpha, this scales the colour's existing alpha instead of replacing
         * it, e.g. an alpha of 200 scaled by 0.5 gives 100.
         */
        fun withAlpha(alpha: Float, color: Int): Int {
            val r = Color.red(color)
            val g = Color.green(color)
            val b = Color.blue(color)
            val a = Color.alpha(color)

            val newAlpha =  Math.round(a * alpha)
            return Color.argb(newAlpha, r, g, b)
        }
    }
}
