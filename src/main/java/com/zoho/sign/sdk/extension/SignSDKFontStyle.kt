/*
 * Loads one of several bundled font families in a chosen weight and slant from the app's assets.
 * getTypeface turns the bold/italic flags into an index and reads this entry's string-array
 * resource, looked up by name at runtime. The string at that index names a folder, and the font
 * loads from fonts/webfonts/<folder>/font.ttf, with Typeface.Builder on API 26+ and
 * createFromAsset below.
 */
package com.zoho.sign.sdk.extension

import android.content.Context
import android.graphics.Typeface
import android.os.Build

internal enum class SignSDKFontStyle(
    private val fontArrayName: String,
) {
    ROBOTO("robotoFont"),
    TEXGYRECURSOR("texgyrecursorFont"),
    LIBERATIONSERIF("liberationserifFont"),
    DEJAVUSANS("dejavusansFont"),
    HEURISTICA("heuristicaFont"),
    FIRASANS("firasansFont"),
    CARLITO("carlitoFont");

    private fun getFontFolderName(
        context: Context,
        isBold: Boolean,
        isItalic: Boolean,
    ): String {
        // Bold and italic together give BOLD_ITALIC (2), bold alone gives 0, italic alone gives 1,
        // and neither gives REGULAR (3).
        val position = when {
            isBold -> if (!isItalic) {
                BOLD
            } else {
                BOLD_ITALIC
            }

            isItalic -> if (!isBold) {
                ITALIC
            } else {
                BOLD_ITALIC
            }

            else -> REGULAR
        }

        // Each fontArrayName must name an array in the app package with at least four entries,
        // ordered to match the companion indices.
        val resId = context.resources.getIdentifier(
            fontArrayName,
            "array",
            context.packageName,
        )
        return context.resources.getStringArray(resId)[position]
    }

    fun getTypeface(
        context: Context,
        isBold: Boolean = false,
        isItalic: Boolean = false,
    ): Typeface {
        val fontFileName = getFontFolderName(context, isBold, isItalic)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Typeface.Builder(context.assets, "fonts/webfonts/$fontFileName/font.ttf").build()
        } else {
            Typeface.createFromAsset(context.assets, "fonts/webfonts/$fontFileName/font.ttf")
        }
    }

    companion object {
        const val BOLD = 0
        const val ITALIC = BOLD + 1
        const val BOLD_ITALIC = ITALIC + 1
        const val REGULAR = BOLD_ITALIC + 1
    }
}
