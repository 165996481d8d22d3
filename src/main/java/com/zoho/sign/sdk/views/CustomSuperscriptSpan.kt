package com.zoho.sign.sdk.views

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.widget.TextView

import java.util.regex.Pattern

/** Raises the asterisks of a mandatory field's hint and shrinks them to [PROPORTION] of the text. */
class CustomSuperscriptSpan(private var spannableStringBuilder: SpannableStringBuilder?) {

    companion object{
        private const val SUPERSCRIPT_REGEX = "[*]"
        /**
         * The class "[*]" matches a literal asterisk. A bare "*" would fail to compile as a
         * pattern.
         */
        private val PATTERN = Pattern.compile(SUPERSCRIPT_REGEX)
        private const val PROPORTION = .4f
    }

    /** Rewrites [textView]'s hint with every asterisk as a small superscript; no hint is left as it is. */
    fun formatHint(textView: TextView) {
        val hint = textView.hint ?: return
        val builder = (spannableStringBuilder ?: SpannableStringBuilder()).apply {
            clear()
            append(hint)
        }
        val matcher = PATTERN.matcher(hint)
        while (matcher.find()) {
            builder.setSpan(SuperscriptSpan(), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(RelativeSizeSpan(PROPORTION), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spannableStringBuilder = builder
        textView.hint = builder
    }
}
