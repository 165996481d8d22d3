/*
 * Maps each font family to a string-array resource whose entries are asset folder names, and
 * builds a Typeface from fonts/webfonts/<folder>/font.ttf. The array is found by name at run time.
 * The bold and italic flags pick which array entry is used through the companion constants.
 */
package com.zoho.sign.sdk.extension

import android.content.Context
import android.graphics.Typeface

import androidx.annotation.Keep

@Keep
enum class ZSSDKFontStyle(private val fontArrayName: String){
    ROBOTO("robotoFont"),
    TEXGYRECURSOR("texgyrecursorFont"),
    LIBERATIONSERIF("liberationserifFont"),
    DEJAVUSANS("dejavusansFont"),
    HEURISTICA("heuristicaFont"),
    FIRASANS("firasansFont"),
    CARLITO("carlitoFont");

    companion object{
        const val BOLD = 0
        const val ITALIC = 1
        const val BOLD_ITALIC = 2
        const val REGULAR = 3
    }

    private fun getFontFolderName(context: Context, isBold : Boolean, isItalic : Boolean): String{
        var type = 0
        when {
            isBold -> {
                if (isItalic){
                    type = BOLD_ITALIC
                } else {
                    type = BOLD
                }
            }
            isItalic -> {
                type = ITALIC
            }
            else -> {
                type = REGULAR
            }
        }
        // The array needs at least four entries, because REGULAR reads index 3; bold with italic
        // reads index 2, italic alone index 1.
        return context.resources.getStringArray(context.resources.getIdentifier(fontArrayName, "array", context.packageName))[type]
    }

    fun getTypeface(context: Context, isBold : Boolean = false, isItalic : Boolean = false) : Typeface{
        return getFontFolderName(context,isBold,isItalic).let {
            Typeface.Builder(context.assets, "fonts/webfonts/$it/font.ttf").build()
        }
    }
}
