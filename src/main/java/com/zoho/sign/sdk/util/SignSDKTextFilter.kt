/*
 * Checks each piece of typed text against a shared character pattern and an optional extra regex,
 * shows the matching error on the attached TextInputLayout, and drops any input that fails. It
 * follows Android's InputFilter contract, in which returning null keeps the edit and returning an
 * empty string discards it.
 */
package com.zoho.sign.sdk.util

import android.content.Context
import android.content.res.Resources
import android.text.InputFilter
import android.text.Spanned
import com.google.android.material.textfield.TextInputLayout
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.getRegexMatchCount
import com.zoho.sign.sdk.extension.isValidString

class SignSDKTextFilter(
    context: Context, private val textInputLayout: TextInputLayout,
    private val extraRegex: String = "",
    private val extraErrorMessage: String = ""
) : InputFilter {
    companion object {
        const val SMALL_TEXT = 100
        const val MEDIUM_TEXT = 250
        const val LARGE_TEXT = 1000
        const val EDITOR_TEXT_FIELD = 2048
    }

    private val resources: Resources = context.resources

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var isFilterPassed = true
        // Deletions arrive as an empty source, so they skip both checks and also clear any error
        // already shown.
        if (source?.isNotEmpty() == true) {
            if (getRegexMatchCount(
                    source.toString(),
                    SignSDKUtil.regexPattern
                ) == 0
            ) {
                // The typed text is already substituted into the message, so it is not formatted again
                textInputLayout.error =
                    resources.getString(R.string.zsign_sdk_input_not_allowed, source)
                isFilterPassed = false
            } else if (extraRegex.isNotEmpty() && !isValidString(source.toString(), extraRegex)) {
                textInputLayout.error = extraErrorMessage
                isFilterPassed = false
            }
        }
        return if (isFilterPassed) {
            textInputLayout.error = null
            null
        } else {
            ""
        }
    }

}
