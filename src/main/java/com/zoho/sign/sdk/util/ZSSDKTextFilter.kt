/*
 * Checks each piece of text typed or pasted into a field against a whitelist of characters. When
 * any character falls outside it, the filter shows an error on the given TextInputLayout and drops
 * the insertion.
 */
package com.zoho.sign.sdk.util

import android.content.Context
import android.content.res.Resources
import android.text.InputFilter
import android.text.Spanned
import com.google.android.material.textfield.TextInputLayout
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.matchesRegex
import java.util.regex.Pattern

class ZSSDKTextFilter(context: Context, private val textInputLayout: TextInputLayout): InputFilter {

    companion object {
        const val EDITOR_TEXT_FIELD_CHARACTER = 2048
        const val EDITOR_NOTES_TEXT_FIELD_CHARACTER = 5120
        const val CHARACTER_50 = 50
        const val CHARACTER_100 = 100
        const val CHARACTER_255 = 255
        const val CHARACTER_200 = 200
        const val CHARACTER_1024 = 1024
    }

    private val extraRegex = ""
    private val extraErrorMessage = ""
    private val resources: Resources = context.resources

    override fun filter(charSequence: CharSequence?, start: Int, end: Int, spanned: Spanned, dStart: Int, dEnd: Int): CharSequence? {
        // Deletions arrive as an empty source, so they always pass and clear the error.
        if (charSequence.isNullOrEmpty()) {
            textInputLayout.error = null
            return null
        }
            // Allows letters, digits, whitespace, the listed punctuation and any character outside
            // Basic Latin. The ^...$ anchors make the whole source either one match or none.
            val notAllowSpecialCharsToType = "^[a-zA-Z0-9\\s\\#\\+\\?\\!,()\\$\\'@%\\.\\-\\:_\\*/\\=\\[\\]&\\P{InBasicLatin}]+$"
            val pattern = Pattern.compile(notAllowSpecialCharsToType)
            val matcher = pattern.matcher(charSequence.toString())
            var charCount = 0
            // charCount is therefore either the full length or 0. For example, "ab-1" gives 4,
            // while "a<b" gives 0 because '<' is not listed.
            while (matcher.find()) charCount += matcher.group(0)?.length?:0
            // Returning "" rejects the insertion, and returning null keeps it unchanged.
            return if (charCount == 0) {
                textInputLayout.error = resources.getString(R.string.zsign_sdk_input_not_allowed, charSequence)
                ""
            }
            else {
                if (extraRegex.isNotEmpty() && !charSequence.toString().matchesRegex(extraRegex)) {
                    textInputLayout.error = extraErrorMessage
                    ""
                }
                else {
                    textInputLayout.error = null
                    null
                }
            }

    }

}
