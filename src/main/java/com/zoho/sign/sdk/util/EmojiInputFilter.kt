package com.zoho.sign.sdk.util

import android.text.InputFilter
import android.text.Spanned

class EmojiInputFilter : InputFilter {

    /**
     * Rejects the whole input when it contains a non-spacing mark, a surrogate
     * or an "other symbol" character, which covers emoji.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, spanned: Spanned?, dStart: Int, dEnd: Int): CharSequence? {
        // Only the inserted range is checked, never the text already in the field.
        for (idx in start until end) {
            val type = Character.getType(source[idx])
            // The check runs per UTF-16 unit, so every character outside the BMP is rejected
            // through the surrogate test, not only emoji.
            if (type == Character.NON_SPACING_MARK.toInt() || type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                return ""
            }
        }

        return null
    }
}
