package com.zoho.sign.sdk.views

import android.text.SpannableStringBuilder

import java.util.regex.Pattern

class CustomSuperscriptSpan {

    companion object{
        private const val SUPERSCRIPT_REGEX = "[*]"
        /**
         * The class "[*]" matches a literal asterisk. A bare "*" would fail to compile as a
         * pattern.
         */
        private val PATTERN = Pattern.compile(SUPERSCRIPT_REGEX)
        private const val PROPORTION = .4f
    }

    private var spannableStringBuilder: SpannableStringBuilder? = null
}
